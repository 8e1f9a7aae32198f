/*
 * Binds FeedbackActivity's top bar and text field by id and routes btnSubmit clicks to onViewClick
 * through a debouncing listener, so rapid repeat taps reach it once. Required lookups fail at bind
 * time if the layout lacks a view.
 */
package tai.brain.twister.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);

    View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }

    });
  }

  /**
   * Does nothing, so the bound references stay on the activity after unbinding.
   */
  @Override
  public void unbind() {
  }
}
