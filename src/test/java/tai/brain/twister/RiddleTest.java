/*
 * Tests for the riddle screen, which opens a level named in the "type" extra and steps through
 * that level's slice of the full riddle list. Each test calls launch() and reads all riddles in
 * order from DatabaseHelper, then checks the on-screen content against indexes into that list. The
 * check button reveals the answer and hides itself. Next and Previous move one item at a time, and
 * at either end of a level they show a toast and stay put.
 */
package tai.brain.twister;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.brain.twister.activty.DatiActivity;
import tai.brain.twister.entity.TimuEntity;
import tai.brain.twister.storage.DatabaseHelper;

public class RiddleTest extends Host {

    private static DatiActivity openLevel(String type) {
        return open(DatiActivity.class, new Intent(RuntimeEnvironment.getApplication(), DatiActivity.class).putExtra("type", type));
    }

    private static String text(DatiActivity riddles, int id) {
        return ((TextView) riddles.findViewById(id)).getText().toString();
    }

    @Test
    public void riddlesShowRevealAndStep() throws Exception {
        launch();
        // The full list defines the expected order; each level's slice is indexed into it.
        List<TimuEntity> all = DatabaseHelper.queryAllTimu();
        DatiActivity riddles = openLevel("入门");
        assertEquals(all.get(0).getContent(), text(riddles, R.id.tvContent));
        assertEquals(View.GONE, riddles.findViewById(R.id.tvAnswer).getVisibility());

        click(riddles.findViewById(R.id.btnCheck));
        assertEquals(View.VISIBLE, riddles.findViewById(R.id.tvAnswer).getVisibility());
        assertEquals(View.GONE, riddles.findViewById(R.id.btnCheck).getVisibility());
        // The expected answer text is the one stored for the first riddle.
        assertEquals("水", text(riddles, R.id.tvAnswer));

        // Moving forward hides the answer again and brings back the check button.
        click(riddles.findViewById(R.id.btnNext));
        assertEquals(all.get(1).getContent(), text(riddles, R.id.tvContent));
        assertEquals(View.GONE, riddles.findViewById(R.id.tvAnswer).getVisibility());
        assertEquals(View.VISIBLE, riddles.findViewById(R.id.btnCheck).getVisibility());

        click(riddles.findViewById(R.id.btnPrevious));
        assertEquals(all.get(0).getContent(), text(riddles, R.id.tvContent));
    }

    @Test
    public void levelSlicesAndEndToasts() throws Exception {
        launch();
        List<TimuEntity> all = DatabaseHelper.queryAllTimu();
        String[] levels = {"入门", "普通", "困难", "噩梦"};
        // The ranges are half-open [start, end) of 925 riddles each, 3700 in total; for example,
        // the second level shows indexes 925 to 1849.
        int[][] slices = {{0, 925}, {925, 1850}, {1850, 2775}, {2775, 3700}};
        for (int i = 0; i < levels.length; i++) {
            DatiActivity riddles = openLevel(levels[i]);
            assertEquals(all.get(slices[i][0]).getContent(), text(riddles, R.id.tvContent));

            // On the first riddle, Previous only shows a toast.
            click(riddles.findViewById(R.id.btnPrevious));
            assertEquals("当前是第一题", ShadowToast.getTextOfLatestToast());
            // From index start, 924 steps (the slice length minus one) land on end - 1, the
            // level's last riddle.
            for (int step = 1; step < slices[i][1] - slices[i][0]; step++) {
                riddles.findViewById(R.id.btnNext).performClick();
            }
            assertEquals(all.get(slices[i][1] - 1).getContent(), text(riddles, R.id.tvContent));
            // On the last riddle, Next shows a toast and the content does not change.
            click(riddles.findViewById(R.id.btnNext));
            assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
            assertEquals(all.get(slices[i][1] - 1).getContent(), text(riddles, R.id.tvContent));
        }
    }
}
