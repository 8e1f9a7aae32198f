/*
 * Shows a theme's options on a turntable and spins it to a random option. initData loads the theme
 * from the id extra, or the first stored theme if there is none, then reads its options by sysId.
 * The edit button opens EditZhutiActivity with fromIntent true and closes, so saving there brings
 * this screen back.
 */
package tai.brain.twister.activty

import android.content.Context
import com.turntableview.ITurntableListener
import kotlinx.android.synthetic.main.activity_zhuanpan.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import tai.brain.twister.R
import tai.brain.twister.ad.AdActivity
import tai.brain.twister.entity.ZhutiContent
import tai.brain.twister.entity.ZhutiEntity
import tai.brain.twister.view.DialogUtils
import java.util.ArrayList
import java.util.Random

class ZhuanpanActivity : AdActivity() {
    private lateinit var zhutiEntity: ZhutiEntity

    override fun getLayoutId(): Int {
        return R.layout.activity_zhuanpan
    }

    override fun initData() {
        this.topBar.setTitle("幸运大转盘")
        this.topBar.addLeftBackImageButton().setOnClickListener { finish() }

        zhutiEntity = if (intent.hasExtra("id")) LitePal.where("id=?", intent.getLongExtra("id", 0).toString()).find(ZhutiEntity::class.java)[0]
        else LitePal.findFirst(ZhutiEntity::class.java)
        tvZhuti.text = zhutiEntity.title

        val list = LitePal.where("ztSysId=?", zhutiEntity.sysId.toString()).find(ZhutiContent::class.java)
        val contents = ArrayList<String>()
        for (content in list) {
            // Labels are trimmed for display; the row count passed below matches the label count.
            contents.add(content.content.trim())
        }
        turntableView.setDatas(list.size, contents)

        ivStart.setOnClickListener {
            // The target index comes from nextInt(contents.size), which ranges from 0 to size − 1;
            // with three options it is 0, 1 or 2.
            turntableView.startRotate(Random().nextInt(contents.size), object : ITurntableListener {
                override fun onStart() {
                    /**转盘开启*/
                }

                override fun onEnd(index: Int, result: String) {
                    /**转盘结束*/
                    if (!hostActivity.isFinishing) DialogUtils.showResultDialog(hostActivity, zhutiEntity.title, result)
                }
            })
        }
        btnEdit.setOnClickListener {
            EditZhutiActivity.start(hostActivity, zhutiEntity.id, true)
            finish()
        }

        showAds(bannerContainer)
    }

    companion object Launcher {
        fun start(context: Context, id: Long) {
            context.startActivity<ZhuanpanActivity>("id" to id)
        }
    }
}
