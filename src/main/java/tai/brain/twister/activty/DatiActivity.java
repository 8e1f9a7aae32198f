/*
 * Quiz screen that shows one question at a time, taken from a slice of all stored questions. The
 * "type" extra chooses the slice. Buttons reveal the answer and move forward or back. initData
 * builds the list, shows the question at currentIndex, then wires the three buttons. Every view is
 * reached through findCachedView, which keeps findViewById results by id. showCurrentQuestion puts
 * the screen back into its unanswered state whenever the index changes.
 */
package tai.brain.twister.activty;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tai.brain.twister.R;
import tai.brain.twister.ad.AdActivity;
import tai.brain.twister.entity.TimuEntity;
import tai.brain.twister.storage.DatabaseHelper;

public final class DatiActivity extends AdActivity {
    private final List<TimuEntity> questionList = new ArrayList<>();
    /**
     * Starts at 0. The next and previous handlers keep it within 0 to questionList.size() - 1.
     */
    private int currentIndex;
    /**
     * Map from view id to View, filled lazily by findCachedView.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dati;
    }

    @Override
    protected void initData() {
        String type = this.getIntent().getStringExtra("type");
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("脑筋急转弯");
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                DatiActivity.this.finish();
            }
        });
        showAds((FrameLayout)this.findCachedView(R.id.bannerView));
        // Each type takes a block of 925 questions by position, so the slices need at least 3700
        // rows. A null or unmatched type adds nothing.
        List<TimuEntity> list = DatabaseHelper.queryAllTimu();
        if (type != null) {
            switch (type) {
                case "入门":
                    // Each level starts where the previous one ended. For example, 普通 covers
                    // indices 925 to 1849, and 噩梦 covers 2775 to 3699.
                    this.questionList.addAll(list.subList(0, 925));
                    break;
                case "普通":
                    this.questionList.addAll(list.subList(925, 1850));
                    break;
                case "困难":
                    this.questionList.addAll(list.subList(1850, 2775));
                    break;
                case "噩梦":
                    this.questionList.addAll(list.subList(2775, 3700));
            }
        }

        this.showCurrentQuestion();
        // Shows the answer for the current question and hides the check button. The button stays
        // hidden until showCurrentQuestion makes it visible again.
        this.findCachedView(R.id.btnCheck).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                findCachedView(R.id.tvAnswer).setVisibility(View.VISIBLE);
                findCachedView(R.id.btnCheck).setVisibility(View.GONE);
                ((TextView)findCachedView(R.id.tvAnswer)).setText(questionList.get(currentIndex).getAnswer());
            }
        });
        this.findCachedView(R.id.btnNext).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Moves forward only while a later question exists. With 925 questions, index 924
                // shows the last-question toast instead.
                if (currentIndex < questionList.size() - 1) {
                    currentIndex++;
                    showCurrentQuestion();
                } else {
                    Toast.makeText(hostActivity, "已经是最后一题了", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.findCachedView(R.id.btnPrevious).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                // At index 0 the index stays put and a toast says this is the first question.
                if (currentIndex > 0) {
                    currentIndex--;
                    showCurrentQuestion();
                } else {
                    Toast.makeText(hostActivity, "当前是第一题", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the check button, hides the previous answer and sets the question text, so a revealed
     * answer never carries over to the next question.
     */
    private void showCurrentQuestion() {
        this.findCachedView(R.id.btnCheck).setVisibility(View.VISIBLE);
        this.findCachedView(R.id.tvAnswer).setVisibility(View.GONE);
        ((TextView)this.findCachedView(R.id.tvContent)).setText(this.questionList.get(this.currentIndex).getContent());
    }

    // 按 id 缓存查找到的 View
    public View findCachedView(int id) {
        // The map is created on the first lookup, not at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        // A null result is stored too, but get returns null for it, so that id is looked up again
        // on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
