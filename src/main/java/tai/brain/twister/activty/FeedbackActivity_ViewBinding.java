package tai.brain.twister.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;

/**
 * Fills topbar and etContent by view id and forwards btnSubmit clicks to onViewClick, so those
 * fields cannot be private.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View view) {
    target.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.etContent = c.c(view, R.id.etContent, "field 'etContent'", EditText.class);

    View view2 = c.b(view, R.id.btnSubmit, "method 'onViewClick'");
    view2.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onViewClick(clickedView);
      }

    });
  }
}
