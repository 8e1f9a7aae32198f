/*
 * Looks up the five views of a Tab2Frament in its inflated layout and stores them in its fields,
 * attaching no click listeners; item taps are handled through the fragment's adapters instead.
 */
package tai.brain.twister.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;

public class Tab2Frament_ViewBinding implements Unbinder {

  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {

    // Each lookup fails with a message naming the field when the id is absent, so all five ids
    // must exist in the layout.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ImageView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
