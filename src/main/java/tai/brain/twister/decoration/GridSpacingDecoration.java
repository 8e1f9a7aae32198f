/*
 * Spreads horizontal space evenly between the columns of a grid RecyclerView and adds a top gap to
 * every row after the first.
 */
package tai.brain.twister.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;

    private int spacing;
    private int topSpacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int column = pos % spanCount;

        // For spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0, so each
        // gap between neighbours is 30 and the outer edges get 0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Positions below spanCount form the first row and get no top offset.
        if (pos >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
