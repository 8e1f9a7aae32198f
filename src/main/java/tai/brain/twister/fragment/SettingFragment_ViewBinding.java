package tai.brain.twister.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;

public class SettingFragment_ViewBinding implements Unbinder {

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {

    // The field is named topBar, but the layout id is topbar.
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // These three views get no fields. Only their clicks reach viewClick, which tells them apart
    // by id.
    view = c.b(source, R.id.feedback, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = c.b(source, R.id.policy, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = c.b(source, R.id.layoutPrivacy, "method 'viewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  /**
   * Nothing is cleared, so listeners stay attached.
   */
  @Override
  public void unbind() {

  }
}
