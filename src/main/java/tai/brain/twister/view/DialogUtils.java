package tai.brain.twister.view;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtils {

    /**
     * Shows the option the turntable stopped on, under the topic's title.
     */
    public static void showResultDialog(Activity activity, String title, String result) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("结果：" + result)
                .setPositiveButton("确定", null)
                .show();
    }
}
