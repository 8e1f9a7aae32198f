/*
 * Shows two video lists, a two-column grid in rv1 and a vertical list in rv2, each filled from its
 * own KtEntityKt source. Tapping an item in either list stores that VideoModel in selectedVideo
 * and calls showAd. onAdDismissed then starts SimplePlayer with the stored name and rawId and
 * clears the field.
 */
package tai.brain.twister.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import tai.brain.twister.R;
import tai.brain.twister.activty.SimplePlayer;
import tai.brain.twister.ad.AdFragment;
import tai.brain.twister.adapter.VideoAdapter;
import tai.brain.twister.adapter.VideoAdapter2;
import tai.brain.twister.entity.KtEntityKt;
import tai.brain.twister.entity.VideoModel;

public class Tab2Frament extends AdFragment {

  @BindView(R.id.topbar)
  QMUITopBarLayout topbar;
  @BindView(R.id.rv1)
  RecyclerView rv1;
  @BindView(R.id.rv2)
  RecyclerView rv2;
  @BindView(R.id.title)
  ImageView title;
  @BindView(R.id.iv)
  ImageView iv;
  /**
   * Pending video, where null means there has been no tap since the last dismissal, so a dismissal
   * without a tap plays nothing.
   */
  private VideoModel selectedVideo = null;

  @Override protected int getLayoutId() {
    return R.layout.fragment_tab2;
  }

  @Override protected void initViews() {
    topbar.setTitle("思维学习");
    rv1.setLayoutManager(new GridLayoutManager(hostActivity,2));
    rv2.setLayoutManager(new LinearLayoutManager(hostActivity));

    VideoAdapter videoAdapter = new VideoAdapter(KtEntityKt.getVideos(hostActivity));
    VideoAdapter2 videoAdapter2 = new VideoAdapter2(KtEntityKt.getVideos2(hostActivity));

    rv1.setAdapter(videoAdapter);
    rv2.setAdapter(videoAdapter2);


    videoAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // The item is read from videoAdapter rather than the adapter argument, so position i
        // indexes the grid's own list.
        selectedVideo = videoAdapter.getItem(i);
        showAd();
      }
    });
    videoAdapter2.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        selectedVideo = videoAdapter2.getItem(i);
        showAd();
      }
    });
  }

  @Override protected void onAdDismissed() {
    // Posted to the top bar's queue so the launch runs on the UI thread after the dismissal
    // callback has returned.
    topbar.post(new Runnable() {
      @Override public void run() {
        if (selectedVideo != null){
          SimplePlayer.startPlayer(hostActivity,selectedVideo.name,selectedVideo.rawId);
        }
        // Cleared whether or not a video started, so each tap leads to at most one player launch.
        selectedVideo = null;
      }
    });
  }
}
