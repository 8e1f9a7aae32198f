/*
 * A feedback screen whose submit button shows a tip anchored to the text field, empties the field
 * and closes the activity. The top bar's back button also just closes it.
 */
package tai.brain.twister.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;
import tai.brain.twister.ad.AdActivity;

public class FeedbackActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topbar.setTitle("问题反馈");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only btnSubmit is attached to this method by the generated binding.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            showInfoTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
}
