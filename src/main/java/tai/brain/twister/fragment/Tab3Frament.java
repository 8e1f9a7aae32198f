/*
 * Tab fragment that inflates fragment_tab3 and sets a fixed top bar title in initViews; its
 * onAdDismissed has an empty body, so a dismissal here starts nothing.
 */
package tai.brain.twister.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;
import tai.brain.twister.ad.AdFragment;

public class Tab3Frament extends AdFragment {


  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;
  @BindView(R.id.list)
  RecyclerView list;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_tab3;
  }

  @Override
  protected void initViews() {
    topbar.setTitle("壁纸");
  }

  @Override
  protected void onAdDismissed() {
  }
}
