/*
 * About screen. It titles the top bar, adds a right-side image button that finishes the activity,
 * and shows a version string in the version view.
 */
package tai.brain.twister.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;
import tai.brain.twister.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    private void onBackClicked(View view){
        finish();
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked(view));

        // The version shown is a literal, not the package's version name, so it has to be edited
        // by hand to change.
        String versionName = "V1.4";
        version.setText(versionName);
    }
}
