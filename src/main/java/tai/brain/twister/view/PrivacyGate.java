/*
 * Holds first use behind a privacy prompt. showIfNeeded reads a stored flag, and while the flag is
 * unset it builds a message with two clickable links that open PrivacyActivity. It then shows a
 * dialog that can't be cancelled, and on agree it stores the flag before calling back. The return
 * value tells the caller whether to wait for the Callback or carry on at once.
 */
package tai.brain.twister.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import tai.brain.twister.R;
import tai.brain.twister.activty.PrivacyActivity;

/**
 * The privacy and user-agreement prompt of the first start. It shows until it is accepted once;
 * the acceptance is remembered in the app's preferences.
 */
public class PrivacyGate {

    /**
     * The preference file and key that hold the one-time acceptance.
     */
    private static final String PREFS = "privacy_gate";
    private static final String KEY_ACCEPTED = "accepted";

    public interface Callback {
        void onAccept();

        void onDecline();
    }

    /**
     * Returns false and shows nothing once the prompt has been accepted.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The flag defaults to false, so the prompt shows on a fresh install or after the app's
        // data is cleared.
        if (prefs.getBoolean(KEY_ACCEPTED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name) + "！请阅读并同意");
        // The agreement link passes type 1 and the policy link type 0 to PrivacyActivity.start,
        // and the agreement comes first in the text.
        appendLink(text, "《用户协议》", activity, 1);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("后开始使用。");
        TextView message = new TextView(activity);
        message.setPadding(60, 40, 60, 0);
        message.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is written before onAccept runs, so any later call returns false at
                    // once, even if the callback starts another screen.
                    prefs.edit().putBoolean(KEY_ACCEPTED, true).apply();
                    callback.onAccept();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onDecline())
                .show();
        // True means the dialog is up and the caller must wait for onAccept or onDecline.
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Context context, int type) {
        // The label's start offset is kept so the span covers only the label.
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text appended after it from joining the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(context, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
