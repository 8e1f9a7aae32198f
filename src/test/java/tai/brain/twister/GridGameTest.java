/*
 * Plays the two grid games of DigitalActivity through their real views: numbers tapped in order
 * (type 1) and lit cells recalled (type 2). Tests tap RecyclerView cells and buttons, then read
 * the marks on the SubModel list behind the adapter. Completion is checked by the dialog's texts
 * and by the level rows LitePal stores per game, DigitalModel and MemoryModel. Each test first
 * runs Host.launch, the app's full start, before it opens a game screen.
 */
package tai.brain.twister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tai.brain.twister.activty.DigitalActivity;
import tai.brain.twister.activty.SwxlActivity;
import tai.brain.twister.adapter.SubModelAdapter;
import tai.brain.twister.entity.DigitalModel;
import tai.brain.twister.entity.MemoryModel;
import tai.brain.twister.entity.SubModel;

/**
 * A large screen lets more cells be laid out. tap relies on findViewHolderForAdapterPosition,
 * which returns null for a position with no bound view holder.
 */
@Config(qualifiers = "w1080dp-h2400dp")
public class GridGameTest extends Host {

    /** The game screen with the extras SwxlActivity gives it. */
    private static DigitalActivity game(int type, int pos) {
        // type picks the game and pos the level index, the same extras SwxlActivity passes; the
        // training test sees type 2 and pos 3 for the fourth size.
        return open(DigitalActivity.class, new Intent(RuntimeEnvironment.getApplication(), DigitalActivity.class)
                .putExtra("type", type).putExtra("pos", pos));
    }

    private static List<SubModel> cells(DigitalActivity a) {
        return ((SubModelAdapter) ((RecyclerView) a.findViewById(R.id.list)).getAdapter()).getData();
    }

    private static void tap(Activity screen, int i) {
        click(((RecyclerView) screen.findViewById(R.id.list)).findViewHolderForAdapterPosition(i).itemView);
    }

    /** Taps the number cell showing n and tells whether it is marked. */
    private static boolean tapNumber(DigitalActivity a, int n) {
        for (int i = 0; i < cells(a).size(); i++) {
            // getCheckPos is the number a cell shows in the number game. The mark is read again
            // after the tap, so it reflects the game's response.
            if (cells(a).get(i).getCheckPos() == n) {
                tap(a, i);
                return cells(a).get(i).getIsRight() == 1;
            }
        }
        // No cell shows n, so the test fails here.
        throw new AssertionError("no cell " + n);
    }

    /** Positions of the cells with this mark. */
    private static List<Integer> marked(DigitalActivity a, int isRight) {
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < cells(a).size(); i++) {
            // Before start, lit memory cells carry 1. After start, every cell reads 0 until it is
            // tapped correctly.
            if (cells(a).get(i).getIsRight() == isRight) {
                found.add(i);
            }
        }
        return found;
    }

    private static void press(DigitalActivity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(DigitalActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** All the text under a view, each piece in brackets. */
    private static String texts(View v) {
        // Walks the view tree depth-first and brackets each TextView's text, so a regex can match
        // texts in order, such as [取消] followed later by [确定].
        String all = v instanceof TextView ? "[" + ((TextView) v).getText() + "]" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all += texts(((ViewGroup) v).getChildAt(i));
        }
        return all;
    }

    private static void assertDialog(String regex) {
        String shown = texts(latestDialog().getWindow().getDecorView());
        // The collected texts are the failure message, and the surrounding .* lets other texts sit
        // around the match.
        assertTrue(shown, shown.matches(".*" + regex + ".*"));
    }

    private static void assertDone() {
        // The elapsed time must have the two-digit mm:ss shape, and the confirm button must follow
        // it.
        assertDialog("\\[恭喜完成, 用时\\d\\d:\\d\\d ,是否进入下一关？].*\\[确定]");
    }

    private static void back(DigitalActivity a) {
        click(a.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back));
    }

    @Test
    public void trainingSizesOpenMemoryGameAtThatSizeAfterInterstitial() throws Exception {
        launch();
        SwxlActivity swxl = open(SwxlActivity.class, null);
        RecyclerView list = swxl.findViewById(R.id.list);
        // Eight sizes, from 2*2 at position 0 to 9*9 at position 7.
        assertEquals(8, list.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            TextView size = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv1);
            assertEquals((i + 2) + "*" + (i + 2), size.getText().toString());
        }
        tap(swxl, 3);
        // The tap starts nothing until the interstitial has been watched.
        assertNull(peekStarted());
        watchInterstitial();
        DigitalActivity game = next(DigitalActivity.class);
        assertEquals(2, game.getIntent().getIntExtra("type", -1));
        assertEquals(3, game.getIntent().getIntExtra("pos", -1));
        // Position 3 is the 5*5 size: 25 cells, of which the hint says 13 light up.
        assertEquals(25, cells(game).size());
        assertEquals("记住亮起来的13个格子位置，并且点击它", text(game, R.id.tvShow));
    }

    @Test
    public void memoryGameShowsCellsThenHidesThemTimesAndCompletes() throws Exception {
        launch();
        DigitalActivity a = game(2, 0);
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.bannerView)).getChildCount());
        List<Integer> lit = marked(a, 1);
        // Level 0 of the memory game is 2*2 with 2 lit cells.
        assertEquals(2, lit.size());
        tap(a, lit.get(0));
        // A tap before start is refused with a toast.
        assertToast("请点击开始按钮~");
        press(a, R.id.start);
        // Starting hides the lit cells, so all 4 now carry mark 0.
        assertEquals(4, marked(a, 0).size());
        idleFor(1000);
        // The clock runs on the main looper: idling one second shows 00:01.
        assertEquals("00:01", text(a, R.id.time));
        tap(a, lit.get(0));
        tap(a, lit.get(1));
        // Tapping both lit cells marks exactly those cells again and completes the level.
        assertEquals(lit, marked(a, 1));
        assertDone();
    }

    @Test
    public void numberGameOneToNInOrderCompletes() throws Exception {
        launch();
        // Level 2 of the number game is 4*4, so the numbers run from 1 to 16.
        DigitalActivity a = game(1, 2);
        press(a, R.id.start);
        for (int n = 1; n <= 16; n++) {
            assertTrue(tapNumber(a, n));
        }
        assertDone();
        List<DigitalModel> rows = LitePal.findAll(DigitalModel.class);
        // Clearing level 2 sets isright on its row and unlocks row 3.
        assertEquals(1, rows.get(2).getIsright());
        assertEquals(1, rows.get(3).getIsLock());
    }

    @Test
    public void wrongTapsAreIgnored() throws Exception {
        launch();
        DigitalActivity numbers = game(1, 0);
        press(numbers, R.id.start);
        // Tapping 2 before 1 leaves the cell unmarked. Tapping 1 then marks it.
        assertFalse(tapNumber(numbers, 2));
        assertTrue(tapNumber(numbers, 1));

        DigitalActivity memory = game(2, 0);
        List<Integer> lit = marked(memory, 1);
        List<Integer> plain = marked(memory, 0);
        Dialog before = latestDialog();
        press(memory, R.id.start);
        // Tapping a plain cell marks nothing.
        tap(memory, plain.get(0));
        assertEquals(new ArrayList<Integer>(), marked(memory, 1));
        tap(memory, lit.get(0));
        // A second tap on a cell already found neither completes the level nor shows a dialog.
        tap(memory, lit.get(0));
        assertSame(before, latestDialog());
        tap(memory, lit.get(1));
        assertDone();
    }

    @Test
    public void completionUnlocksNextLevelAlsoWhenReopened() throws Exception {
        launch();
        DigitalActivity a = game(2, 2);
        List<Integer> lit = marked(a, 1);
        // next is refused while level 2 is not cleared, and the grid stays 4*4.
        press(a, R.id.next);
        assertToast("请先通关上一关卡");
        assertEquals(16, cells(a).size());
        press(a, R.id.start);
        for (int i : lit) {
            tap(a, i);
        }
        List<MemoryModel> rows = LitePal.findAll(MemoryModel.class);
        assertEquals(1, rows.get(2).getIsright());
        assertEquals(1, rows.get(3).getIsLock());
        // Only the level after the cleared one unlocks; level 4 stays locked.
        assertEquals(0, rows.get(4).getIsLock());
        assertDone();
        // Confirming moves on to level 3: a 5*5 grid and a clock reset to 00:00.
        clickInDialog("确定");
        assertEquals(25, cells(a).size());
        assertEquals("00:00", text(a, R.id.time));

        DigitalActivity again = game(2, 2);
        // Reopened on level 2, next now works because the unlock was stored.
        press(again, R.id.next);
        assertEquals(25, cells(again).size());
    }

    @Test
    public void firstAndLastLevels() throws Exception {
        launch();
        // pre is refused on level 0, and below next is refused on level 8, each with a toast.
        press(game(1, 0), R.id.pre);
        assertToast("已经是第一个关卡了~");
        Dialog before = latestDialog();
        for (int type = 1; type <= 2; type++) {
            DigitalActivity a = game(type, 8);
            press(a, R.id.next);
            assertToast("已经是最后一个关卡了~");
            List<Integer> lit = marked(a, 1);
            press(a, R.id.start);
            // Level 8 is 10*10. The number game taps 1 to 100 in order, and the memory game taps
            // each lit position n-1.
            for (int n = 1; n <= 100; n++) {
                if (type == 1) {
                    tapNumber(a, n);
                } else if (lit.contains(n - 1)) {
                    tap(a, n - 1);
                }
            }
            // Clearing the last level only shows a toast: no dialog opens.
            assertToast("恭喜您通关");
        }
        assertSame(before, latestDialog());
        // No isright row is stored for either game after clearing the last levels.
        assertEquals(0, LitePal.where("isright=?", "1").find(DigitalModel.class).size());
        assertEquals(0, LitePal.where("isright=?", "1").find(MemoryModel.class).size());
    }

    @Test
    public void exitDialogPausesClockAndCancelResumesIt() throws Exception {
        launch();
        DigitalActivity a = game(1, 0);
        press(a, R.id.start);
        idleFor(1000);
        String paused = text(a, R.id.time);
        back(a);
        assertDialog("\\[训练还没有结束，是否退出？].*\\[取消].*\\[确定]");
        // While the exit dialog shows the clock holds, so three seconds change nothing.
        idleFor(3000);
        assertEquals(paused, text(a, R.id.time));
        clickInDialog("取消");
        idleFor(1000);
        // Cancel lets the clock run again.
        assertNotEquals(paused, text(a, R.id.time));
        back(a);
        clickInDialog("确定");
        // Confirm finishes the game screen.
        assertTrue(a.isFinishing());
    }
}
