/*
 * Binds a list of strings to a RecyclerView, inflating item_swxl for each row and writing the
 * row's string into its tv1 text view.
 */
package tai.brain.twister.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.brain.twister.R;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StringAdapter(List<String> data) {
        super(R.layout.item_swxl, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv1, s);
    }
}
