/*
 * Connects DigitalActivity to its inflated layout. The constructor looks up five views and assigns
 * them, then attaches a listener to each of the pre, start and next buttons that forwards the view
 * to onClick, which tells them apart by id. The lookups use Butter Knife's required variants, so a
 * missing view fails at bind time instead of surfacing later as a null field.
 */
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
 * onClick. Those fields and onClick are assigned or called from here, so they cannot be private.
 */
public class DigitalActivity_ViewBinding implements Unbinder {

  public DigitalActivity_ViewBinding(DigitalActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);

    View view = Utils.findRequiredView(source, R.id.pre, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }

    });

    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }

    });

    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }

    });
  }

  /**
   * Clears nothing, so the activity keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
