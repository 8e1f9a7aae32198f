package tai.brain.twister.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;

/**
 * Fills the annotated fields of DigitalActivity by view id and sends pre, start and next clicks to
 * onClcik. Those fields and onClcik are assigned or called from here, so they cannot be private.
 */
public class DigitalActivity_ViewBinding implements Unbinder {

  public DigitalActivity_ViewBinding(DigitalActivity target, View view) {
    target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(view, R.id.tvShow, "field 'tvShow'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    View view2 = Utils.findRequiredView(view, R.id.pre, "method 'onClcik'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClcik(clickedView);
      }

    });

    view2 = Utils.findRequiredView(view, R.id.start, "method 'onClcik'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClcik(clickedView);
      }

    });

    view2 = Utils.findRequiredView(view, R.id.next, "method 'onClcik'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClcik(clickedView);
      }

    });
  }

  @Override
  public void unbind() {
  }
}
