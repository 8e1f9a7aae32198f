/*
 * Custom dislike dialog that AdLoader attaches to banner ads. It flattens the ad's nested filter
 * words into one list, shows each word as a centered text row in the list view from the custom
 * layout, and reports the chosen word to a FilterListener after dismissing itself. The layout id
 * and list view ids are supplied to the SDK base class through the overridden getters.
 */
package tai.brain.twister.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import tai.brain.twister.R;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final List<FilterWord> filterWords;
    final DislikeInfo dislikeInfo;
    final PersonalizationPrompt personalizationPrompt;
    private FilterListener filterListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // Flattening once here means the adapter's count and positions index the leaf words
        // directly.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Replaces each word that has second options with its own flattened options, recursively, so
     * only leaf words remain; for example, [A, B with options B1 and B2] becomes [A, B1, B2], and
     * a null list gives an empty one.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> originFilterWords) {
        List<FilterWord> ret = new ArrayList<>();
        if (originFilterWords == null) return ret;
        for (FilterWord f : originFilterWords) {
            if (f.hasSecondOptions()) {
                ret.addAll(flattenFilterWords(f.getOptions()));
            } else {
                ret.add(f);
            }
        }
        return ret;
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setPersonalizationListener(PersonalizationListener listener) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView dislikeListView = findViewById(R.id.lv_dislike_custom);
        dislikeListView.setAdapter(new FilterAdapter());
        dislikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener is told, so it is gone even if the
                // listener throws.
                dismiss();
                if (filterListener != null) {
                    FilterWord filterWord = null;
                    // A failed lookup or cast leaves filterWord null, and the listener is still
                    // called with null.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable throwable) {
                    }
                    filterListener.onFilterSelected(filterWord);
                }
            }
        });
    }

    public interface PersonalizationListener {

    }

    /**
     * Called from the list's item click with the word the user picked, or null.
     */
    public interface FilterListener {
        void onFilterSelected(FilterWord filterWord);
    }

    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // A new TextView is built for every row and convertView is not reused; each row shows
            // only the word's name, with 40 px of padding on each side.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
