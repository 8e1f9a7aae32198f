/*
 * Tests for the turntable screen and its topic editor against LitePal storage. After launch(), the
 * tests expect one topic whose options are ZhutiContent rows linked by sysId; the validation test
 * expects seven of them. The spin test checks that the drawn result in the dialog matches the
 * option under the pointer, computed from the wheel's final rotation. The editor tests check that
 * saving overwrites the topic's title and replaces its options, and that each invalid input shows
 * a tip and changes nothing.
 */
package tai.brain.twister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowAlertDialog;

import com.turntableview.TurntableView;

import tai.brain.twister.activty.EditZhutiActivity;
import tai.brain.twister.activty.ZhuanpanActivity;
import tai.brain.twister.entity.ZhutiContent;
import tai.brain.twister.entity.ZhutiEntity;

public class TurntableTest extends Host {

    private static List<String> options(ZhutiEntity topic) {
        List<String> names = new ArrayList<>();
        // Options belong to a topic through ztSysId, the topic's sysId as a string, and are listed
        // in query order.
        for (ZhutiContent c : LitePal.where("ztSysId=?", String.valueOf(topic.getSysId())).find(ZhutiContent.class)) {
            names.add(c.getContent());
        }
        return names;
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /** The seeded topic's editor, opened from the turntable's edit button. */
    private static EditZhutiActivity openEditor() throws Exception {
        launch();
        // Opening the editor from the wheel's edit button gives it the same extras the app would
        // pass.
        click(open(ZhuanpanActivity.class, null).findViewById(R.id.btnEdit));
        return next(EditZhutiActivity.class);
    }

    @Test
    public void turntableSpinsToDrawnOptionAndOpensEditor() throws Exception {
        launch();
        ZhutiEntity topic = LitePal.findFirst(ZhutiEntity.class);
        List<String> names = options(topic);
        ZhuanpanActivity wheel = open(ZhuanpanActivity.class, null);
        assertEquals("去哪玩", text(wheel.findViewById(R.id.tvZhuti)));

        click(wheel.findViewById(R.id.ivStart));
        // The clock is advanced past the spin duration plus a 500 ms margin, so the animation ends
        // and the result dialog appears.
        idleFor(TurntableView.SPIN_MILLIS + 500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("去哪玩", shadowOf(dialog).getTitle().toString());
        String result = shadowOf(dialog).getMessage().toString().replace("结果：", "");
        assertTrue(result, names.contains(result));
        Field rotation = TurntableView.class.getDeclaredField("rotation");
        rotation.setAccessible(true);
        float turned = rotation.getFloat(wheel.findViewById(R.id.turntableView));
        float sweep = 360f / names.size();
        // This negates the rotation and maps it into [0, 360); the second modulo corrects Java's
        // negative remainder. For example, turned = 100 gives -100 % 360 = -100, then +360 gives
        // 260.
        float underPointer = (((-turned) % 360) + 360) % 360;
        // With 7 options the sweep is about 51.43°. turned = -1157.1 gives underPointer 77.1, and
        // 77.1 / 51.43 ≈ 1.5, so the result is option index 1.
        assertEquals(result, names.get((int) (underPointer / sweep)));
        // The wheel is expected to stop mid-segment, so the fractional part is 0.5 within 0.01.
        assertEquals(0.5f, underPointer / sweep % 1, 0.01f);

        click(wheel.findViewById(R.id.btnEdit));
        Intent edit = peekStarted();
        assertEquals(EditZhutiActivity.class.getName(), edit.getComponent().getClassName());
        // The editor intent carries the topic id and both flags set true, and the wheel finishes
        // once it starts the editor.
        assertEquals(topic.getId(), edit.getLongExtra("id", -1));
        assertTrue(edit.getBooleanExtra("isEdit", false));
        assertTrue(edit.getBooleanExtra("isintnt", false));
        assertTrue(wheel.isFinishing());

        // A second topic is saved so Launcher.start can be checked to open the wheel for a given
        // id, not just the first topic.
        ZhutiEntity other = new ZhutiEntity();
        other.setTitle("吃什么");
        other.save();
        ZhuanpanActivity.Launcher.start(wheel, other.getId());
        assertEquals("吃什么", text(next(ZhuanpanActivity.class).findViewById(R.id.tvZhuti)));
    }

    @Test
    public void editorShowsTopicAndSavingReplacesOptions() throws Exception {
        EditZhutiActivity editor = openEditor();
        ZhutiEntity topic = LitePal.findFirst(ZhutiEntity.class);
        assertEquals("去哪玩", text(editor.findViewById(R.id.etZhuti)));
        // The editor lists each option on its own line, each ending in a newline, hence the
        // trailing "\n".
        assertEquals(String.join("\n", options(topic)) + "\n", text(editor.findViewById(R.id.etContent)));

        ((EditText) editor.findViewById(R.id.etZhuti)).setText("吃什么");
        ((EditText) editor.findViewById(R.id.etContent)).setText("面条\n米饭\n饺子");
        click(editor.findViewById(R.id.btnSave));
        assertTrue(editor.isFinishing());
        ZhuanpanActivity wheel = next(ZhuanpanActivity.class);
        assertEquals("吃什么", text(wheel.findViewById(R.id.tvZhuti)));
        // Saving edits the existing topic in place rather than adding one, and the 7 old option
        // rows are replaced by the 3 new ones.
        assertEquals(1, LitePal.findAll(ZhutiEntity.class).size());
        assertEquals("吃什么", LitePal.findFirst(ZhutiEntity.class).getTitle());
        // The topic fetched before saving is reused, so this also checks that the edit keeps its
        // sysId.
        List<String> saved = options(topic);
        assertEquals(3, LitePal.findAll(ZhutiContent.class).size());
        assertEquals("[面条, 米饭, 饺子]", saved.toString());
    }

    @Test
    public void topicRulesRejectAndSaveNothing() throws Exception {
        EditZhutiActivity editor = openEditor();
        // Each case gives a title, a content text and the expected tip: an empty title; content
        // made only of newlines, so no options; and a single non-blank line, so fewer than two
        // options because blank lines do not count.
        String[][] cases = {
                {"", "北京\n上海", "请输入主题名称"},
                {"去哪", "\n\n", "请输入主题内容选项"},
                {"去哪", "\n北京\n", "主题内容选项不能少于2个"},
        };
        for (String[] c : cases) {
            ((EditText) editor.findViewById(R.id.etZhuti)).setText(c[0]);
            ((EditText) editor.findViewById(R.id.etContent)).setText(c[1]);
            click(editor.findViewById(R.id.btnSave));
            assertNotNull(c[2], findText(latestDialog().getWindow().getDecorView(), c[2]));
            assertFalse(editor.isFinishing());
            // A rejected save starts no activity, and the seeded title and its 7 options stay as
            // they were after every case.
            assertNull(peekStarted());
            ZhutiEntity topic = LitePal.findFirst(ZhutiEntity.class);
            assertEquals("去哪玩", topic.getTitle());
            assertEquals(7, options(topic).size());
        }
    }
}
