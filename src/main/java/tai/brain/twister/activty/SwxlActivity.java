package tai.brain.twister.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import i.i_2;
import i.m;
import i.r.d_2;
import i.w.d.j_2;

import java.util.HashMap;

import tai.brain.twister.R;
import tai.brain.twister.ViewIds;
import tai.brain.twister.ad.AdActivity;
import tai.brain.twister.adapter.StringAdapter;

/**
 * A grid of board sizes. A tap shows an ad, and once it is dismissed, DigitalActivity opens with
 * the chosen position.
 */
public final class SwxlActivity extends AdActivity {
    /**
     * -1 means no selection is waiting for an ad to close.
     */
    private int selectedPos = -1;
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_swxl;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).p().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                }
        );
        ((QMUITopBarLayout) findCachedViewById(ViewIds.topBar)).t("思维训练");
        // Position 0 is "2*2", so pos equals size minus 2. For example, "5*5" is pos 3.
        String[] items = {"2*2", "3*3", "4*4", "5*5", "6*6", "7*7", "8*8", "9*9"};
        g.a.a.a.a.a<String, BaseViewHolder> adapter = new StringAdapter(d_2.x(items));
        RecyclerView list = (RecyclerView) findCachedViewById(ViewIds.list);
        j_2.d(list, "list");
        list.setLayoutManager(new GridLayoutManager(this.hostActivity, 2));
        RecyclerView list2 = (RecyclerView) findCachedViewById(ViewIds.list);
        j_2.d(list2, "list");
        list2.setAdapter(adapter);
        adapter.K(new g.a.a.a.a.c.d_2() {
            @Override
            public final void a(g.a.a.a.a.a<?, ?> clickedAdapter, View view, int position) {
                j_2.e(clickedAdapter, "adapter");
                j_2.e(view, "view");
                // Stored before the ad shows, because onAdDismissed reads it afterwards.
                setSelectedPos(position);
                clearPendingSelection(SwxlActivity.this);
            }
        });
        this.showAds((FrameLayout) findCachedViewById(ViewIds.bannerView));
    }

    @Override
    protected void onAdDismissed() {
        super.onAdDismissed();
        View topBarView = findCachedViewById(ViewIds.topBar);
        ((QMUITopBarLayout) topBarView).post(new Runnable() {
            @Override
            public final void run() {
                // Reset to -1 afterwards, so a dismissal without a new tap opens nothing.
                if(getSelectedPos() != -1) {
                    org.jetbrains.anko.c.a.c(SwxlActivity.this, DigitalActivity.class,
                            new i_2[]{m.a("type", 2), m.a("pos", getSelectedPos())});
                }

                setSelectedPos(-1);
            }
        });
    }

    /**
     * Caches lookups by id. A missing view is stored as null and looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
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

    /**
     * Only shows an ad. The selection stays pending until onAdDismissed clears it.
     */
    public static final void clearPendingSelection(SwxlActivity activity) {
        activity.showAd();
    }
}
