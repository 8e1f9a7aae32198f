/*
 * Settings page whose top bar gets a fixed title and whose three rows open either the feedback
 * screen or PrivacyActivity. PrivacyActivity receives a mode argument of 1 for the policy row and
 * 0 for the layoutPrivacy row.
 */
package tai.brain.twister.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;
import tai.brain.twister.activty.FeedbackActivity;
import tai.brain.twister.activty.PrivacyActivity;
import tai.brain.twister.base.BaseFragment;

public class SettingFragment extends BaseFragment {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_setting_ui;
  }

  @Override
  protected void initViews() {
    topBar.setTitle("个人中心");
  }

  @OnClick
  public void viewClick(View view) {
    // Ids without a case fall through the switch and do nothing.
    switch (view.getId()) {
      case R.id.feedback:
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
        break;
      case R.id.policy:
        PrivacyActivity.start(getContext(), 1);
        break;
      case R.id.layoutPrivacy:
        PrivacyActivity.start(getContext(), 0);
        break;
    }
  }
}
