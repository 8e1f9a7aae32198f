/*
 * Lets the user create or edit a theme, made of a title and newline-separated options, stored with
 * LitePal as one ZhutiEntity plus ZhutiContent rows linked through the entity's sysId. When opened
 * with isEdit, initData loads the stored entity and joins its option rows into the text field, one
 * per line. save checks the input. It then either updates the entity and deletes its old option
 * rows, or creates a new entity keyed by the current time. After that it writes one row per
 * non-empty line, may reopen the turntable, and finishes.
 */
package tai.brain.twister.activty

import android.content.Context
import kotlinx.android.synthetic.main.activity_edit_zhuti.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import tai.brain.twister.R
import tai.brain.twister.ad.AdActivity
import tai.brain.twister.entity.ZhutiContent
import tai.brain.twister.entity.ZhutiEntity

class EditZhutiActivity : AdActivity() {
    private var zhutiEntity: ZhutiEntity? = null
    /**
     * Written into the entity's type on both save paths; this screen leaves it at 0.
     */
    private var type = 0

    // Set when opened from the turntable screen, which is reopened after saving
    private var fromIntent = false

    override fun getLayoutId(): Int = R.layout.activity_edit_zhuti

    override fun initData() {
        this.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        this.topBar.setTitle("编辑选项")
        this.btnSave.setOnClickListener { save() }

        if (intent.getBooleanExtra("isEdit", false)) {
            // The id is read only in edit mode; the launcher always supplies both extras together.
            loadZhuti(intent.getLongExtra("id", 0))
        }

        fromIntent = intent.getBooleanExtra("isintnt", false)
        showAds(bannerContainer)
    }

    private fun loadZhuti(id: Long) {
        zhutiEntity = LitePal.where("id=?", id.toString()).find(ZhutiEntity::class.java)[0]
        etZhuti.setText(zhutiEntity!!.title)
        val contentList = LitePal.where("ztSysId=?", zhutiEntity!!.sysId.toString()).find(ZhutiContent::class.java)
        var strContent = ""
        for (content in contentList) {
            // Each option gets a trailing newline, so the text ends with one; save's trim strips
            // it again.
            strContent += content.content + "\n"
        }
        etContent.setText(strContent)
    }

    private fun save() {
        val strZhuti = etZhuti.text.toString()
        // Trim drops leading and trailing blank lines so they don't count toward the two-option
        // minimum. Blank lines in the middle still count in options but are skipped when saving.
        val strContent = etContent.text.toString().trim()
        if (strZhuti.isEmpty()) {
            showWarningTip(topBar,"请输入主题名称")
            return
        }
        if (strContent.isEmpty()) {
            showWarningTip(topBar,"请输入主题内容选项")
            return
        }
        val options = strContent.split("\n")
        if (options.size < 2) {
            showWarningTip(topBar,"主题内容选项不能少于2个")
            return
        }
        // A new theme gets the current time in milliseconds as its sysId; on edit the stored sysId
        // is kept so option rows stay linked to the same theme.
        var sysId = System.currentTimeMillis()
        if (zhutiEntity != null) {
            sysId = zhutiEntity!!.sysId
            zhutiEntity!!.title = strZhuti
            zhutiEntity!!.type = type
            zhutiEntity!!.update(zhutiEntity!!.id)
            // Old option rows are removed before the loop below re-adds every current line, so
            // editing replaces the options rather than appending to them.
            LitePal.deleteAll(ZhutiContent::class.java, "ztSysId=?", zhutiEntity!!.sysId.toString())
        } else {
            zhutiEntity = ZhutiEntity()
            zhutiEntity!!.title = strZhuti
            zhutiEntity!!.sysId = sysId
            zhutiEntity!!.type = type
            zhutiEntity!!.save()
        }
        for (option in options) {
            if (option.isEmpty()) {
                continue
            }
            val zhutiContent = ZhutiContent()
            zhutiContent.content = option
            zhutiContent.ztSysId = sysId
            zhutiContent.save()
        }

        showInfoTip(topBar,"保存成功")
        // Reopens the turntable with this theme's id only when the edit started there; finish runs
        // in both cases.
        if (fromIntent) ZhuanpanActivity.start(hostActivity,zhutiEntity!!.id)
        finish()
    }

    companion object Launcher {
        /**
         * Always sets isEdit, so the screen loads the given id; opened without these extras, it
         * starts empty and save inserts a new theme.
         */
        fun start(context: Context, id: Long, fromIntent: Boolean) {
            context.startActivity<EditZhutiActivity>("id" to id, "isEdit" to true, "isintnt" to fromIntent)
        }
    }
}
