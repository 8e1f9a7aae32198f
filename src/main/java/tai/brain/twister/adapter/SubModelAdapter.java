/*
 * Renders SubModel items as grid cells using item_acount, where each cell's background and label
 * come from the model's state.
 */
package tai.brain.twister.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.brain.twister.R;
import tai.brain.twister.entity.SubModel;

public class SubModelAdapter extends BaseQuickAdapter<SubModel, BaseViewHolder> {

    public SubModelAdapter(List<SubModel> data) {
        super(R.layout.item_acount, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubModel subModel) {
        TextView textView = holder.getView(R.id.tv);
        // An isRight of 0 selects nor_digital_bg, and any other value selects sel_digital_bg.
        textView.setBackgroundResource(subModel.getIsRight() == 0 ? R.mipmap.nor_digital_bg : R.mipmap.sel_digital_bg);
        // Type 2 cells show an empty label, while all other types show checkPos; for example,
        // checkPos 7 displays "7".
        textView.setText(subModel.getType() == 2 ? "" : String.valueOf(subModel.getCheckPos()));
    }
}
