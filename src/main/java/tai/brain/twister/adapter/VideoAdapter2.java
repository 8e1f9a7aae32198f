/*
 * Shows VideoModel items like VideoAdapter but with the item_tab2sp2 layout: the name goes into tv
 * and the cover is loaded with Glide into iv.
 */
package tai.brain.twister.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import tai.brain.twister.R;
import tai.brain.twister.entity.VideoModel;

public class VideoAdapter2 extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter2(List<VideoModel> data) {
        super(R.layout.item_tab2sp2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel videoModel) {
        holder.setText(R.id.tv, videoModel.name);
        // Glide loads the cover asynchronously with the adapter's context, so the image can appear
        // after the row text is already bound.
        Glide.with(getContext()).load(videoModel.cover).into((ImageView) holder.getView(R.id.iv));
    }
}
