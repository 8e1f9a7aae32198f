/*
 * Looks up the list and topbar views of a Tab3Frament in the inflated layout and stores them in
 * its fields; a missing id fails with a message naming the field.
 */
package tai.brain.twister.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.brain.twister.R;

public class Tab3Frament_ViewBinding implements Unbinder {

  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {

  }
}
