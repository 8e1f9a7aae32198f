/*
 * Connects a HomeFrament to its inflated layout by looking up each required id in source and
 * storing it in the matching field. It routes clicks on the four image tiles to target.onClick.
 * Each lookup fails with a message naming the field if the id is absent, so the layout must
 * contain topbar, qiv1 to qiv4 and tv1.
 */
package tai.brain.twister.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;

public class HomeFrament_ViewBinding implements Unbinder {

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // view is reused for each tile: it first fills the field, then receives its click listener, so
    // each listener must be attached before view is reassigned to the next id.
    View view;
    view = Utils.findRequiredView(source, R.id.qiv1, "field 'qiv1' and method 'onClick'");
    target.qiv1 = Utils.castView(view, R.id.qiv1, "field 'qiv1'", QMUIRadiusImageView2.class);
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick only once and triggers a single showAd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv2, "field 'qiv2' and method 'onClick'");
    target.qiv2 = Utils.castView(view, R.id.qiv2, "field 'qiv2'", QMUIRadiusImageView2.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv3, "field 'qiv3' and method 'onClick'");
    target.qiv3 = Utils.castView(view, R.id.qiv3, "field 'qiv3'", QMUIRadiusImageView2.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiv4, "field 'qiv4' and method 'onClick'");
    target.qiv4 = Utils.castView(view, R.id.qiv4, "field 'qiv4'", QMUIRadiusImageView2.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv1 is found last and gets no listener; it only receives the question text in initViews.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
