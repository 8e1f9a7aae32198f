/*
 * Entry screen that shows the privacy prompt when needed. Accepting opens LauncherActivity and
 * declining closes the app screen.
 */
package tai.brain.twister.activty;

import android.content.Intent;

import tai.brain.twister.R;
import tai.brain.twister.base.BaseActivity;
import tai.brain.twister.view.PrivacyGate;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // When showIfNeeded returns true, the callback decides what happens next; otherwise the
        // launcher opens at once.
        if (PrivacyGate.showIfNeeded(this, new PrivacyGate.Callback() {
            @Override
            public void onAccept() {
                startActivity(new Intent(hostActivity,LauncherActivity.class));
                finish();
            }

            @Override
            public void onDecline() {
                finish();
            }
        })) {
            return;
        }
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }
}
