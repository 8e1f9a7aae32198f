/*
 * Shows the first question text from the database and turns taps on four image tiles into a screen
 * launch that waits for an ad. onClick records the chosen destination in selectedIndex and calls
 * showAd. onAdDismissed later reads that field and starts the matching activity, so the field is
 * the only state linking the two steps.
 */
package tai.brain.twister.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import tai.brain.twister.R;
import tai.brain.twister.activty.DatiActivity;
import tai.brain.twister.activty.SwxlActivity;
import tai.brain.twister.activty.ZhuanpanActivity;
import tai.brain.twister.ad.AdFragment;
import tai.brain.twister.storage.DatabaseHelper;
import tai.brain.twister.entity.TimuEntity;

public class HomeFrament extends AdFragment {

  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;
  @BindView(R.id.qiv1)
  QMUIRadiusImageView2 qiv1;
  @BindView(R.id.qiv2)
  QMUIRadiusImageView2 qiv2;
  @BindView(R.id.qiv3)
  QMUIRadiusImageView2 qiv3;
  @BindView(R.id.qiv4)
  QMUIRadiusImageView2 qiv4;
  @BindView(R.id.tv1)
  TextView tv1;
  /**
   * Pending destination, where -1 means nothing was chosen, so a dismissal before any tap launches
   * nothing; it is not reset after a launch, so a later dismissal reuses the last choice.
   */
  private int selectedIndex = -1;

  @Override protected int getLayoutId() {
    return R.layout.fragment_home_ui;
  }

  @Override protected void initViews() {
    List<TimuEntity> timu = DatabaseHelper.queryAllTimu();
    // Requires at least one stored question, since an empty list makes get(0) throw.
    tv1.setText(timu.get(0).getContent());
  }

  @OnClick public void onClick(View view){
    switch (view.getId()){
      case R.id.qiv1:
      // qiv1 and qiv2 lead to the same destination, 1; any other id returns before showAd, so no
      // ad is shown and selectedIndex keeps its previous value.
      case R.id.qiv2:
        selectedIndex = 1;
        break;
      case R.id.qiv3:
        selectedIndex = 2;
        break;
      case R.id.qiv4:
        selectedIndex = 3;
        break;
      default:
        return;
    }
    showAd();
  }

  @Override protected void onAdDismissed() {
    qiv1.post(new Runnable() {
      @Override public void run() {
        switch (selectedIndex){
          case 1:
            startActivity(new Intent(hostActivity, DatiActivity.class).putExtra("type","入门"));
            break;
          case 2:
            startActivity(new Intent(hostActivity, SwxlActivity.class));
            break;
          case 3:
            startActivity(new Intent(hostActivity, ZhuanpanActivity.class));
            break;
        }
      }
    });
  }
}
