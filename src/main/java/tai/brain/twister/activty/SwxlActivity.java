/*
 * Shows a two-column grid of eight board sizes from 2*2 to 9*9. A tap stores the position and asks
 * AdActivity to show an ad. When that ad is dismissed, DigitalActivity opens with type 2 and the
 * stored position, and the position resets to -1. Views are looked up through a small per-activity
 * cache.
 */
package tai.brain.twister.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import tai.brain.twister.R;
import tai.brain.twister.ad.AdActivity;
import tai.brain.twister.adapter.StringAdapter;

public final class SwxlActivity extends AdActivity {
    /**
     * -1 means no pending choice; otherwise it is the tapped grid index, e.g. "4*4" gives 2.
     */
    private int selectedPos = -1;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_swxl;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                }
        );
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).setTitle("思维训练");
        String[] items = {"2*2", "3*3", "4*4", "5*5", "6*6", "7*7", "8*8", "9*9"};
        BaseQuickAdapter<String, BaseViewHolder> adapter = new StringAdapter(CollectionsKt.mutableListOf(items));
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this.hostActivity, 2));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
                setSelectedPos(position);
                showAd();
            }
        });
        this.showAds((FrameLayout) findCachedViewById(R.id.bannerView));
    }

    /**
     * Runs after the ad closes. Posting to the top bar delays the start until the current message
     * finishes.
     */
    @Override
    protected void onAdDismissed() {
        super.onAdDismissed();
        findCachedViewById(R.id.topBar).post(new Runnable() {
            @Override
            public final void run() {
                // A dismissal with no pending tap opens nothing, and the reset stops a later
                // dismissal from reopening the same size.
                if(getSelectedPos() != -1) {
                    AnkoInternals.internalStartActivity(SwxlActivity.this, DigitalActivity.class,
                            new Pair[]{TuplesKt.to("type", 2), TuplesKt.to("pos", getSelectedPos())});
                }

                setSelectedPos(-1);
            }
        });
    }

    /**
     * Each id's first lookup is stored. A null result is stored too but not returned from the
     * cache, so that id is looked up again next time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if(view!=null)return view;
        view = this.findViewById(id);
        this.viewCache.put(id, view);
        return view;
    }


    public final int getSelectedPos() {
        return this.selectedPos;
    }

    public final void setSelectedPos(int pos) {
        this.selectedPos = pos;
    }
}
