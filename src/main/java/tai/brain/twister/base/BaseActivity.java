/*
 * Common base for screens built on QMUIActivity. onCreate sets the status bar mode, stores the
 * activity as hostContext and hostActivity, plays the enter transition, and then calls preInit,
 * inflates getLayoutId, binds ButterKnife views and finally calls initData. It also offers
 * one-second fail and success tips and a loading dialog, each kept in its own field so that a new
 * one replaces the old one. onDestroy unregisters EventBus and cancels both dialogs.
 */
package tai.brain.twister.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import tai.brain.twister.R;

public abstract class BaseActivity extends QMUIActivity {

    protected Context hostContext;

    protected BaseActivity hostActivity;

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after setContentView and ButterKnife binding, so bound views are
     * usable here.
     */
    protected abstract void initData();

    private QMUITipDialog tipDialog;

    private QMUITipDialog progressDialog;

    /**
     * Subclasses return true to switch the status bar to light mode; the default keeps dark mode.
     */
    protected boolean useLightStatusBar() {
        return false;
    }

    /**
     * Runs before setContentView, so bound views are not yet available in this hook.
     */
    protected void preInit() { }

    @Override
    public void finish() {
        super.finish();
        // The back transition is set after finish so every screen closes with the same animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0x401 reaches onSystemPermissionBack; all other results pass through
        // untouched.
        if (requestCode == 0x401) { onSystemPermissionBack(); }
    }

    /**
     * The default only prints a line, so subclasses override this to react.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    protected void showWarningTip(View view, String tip) {
        // Dismissing the current tip first means a single tip is on screen and tipDialog always
        // holds the latest one.
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        // After one second this closes whatever tipDialog holds at that moment, which may be a
        // newer tip shown in between.
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    protected void showInfoTip(View view, String tip) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void showProgressDialog(String tip) {
        // Closes any earlier loading dialog before the field is replaced, so none is left
        // unreachable.
        dismissProgressDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        progressDialog = builder.create();
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        hostContext = this;
        hostActivity = this;
        //跳转动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        preInit();
        setContentView(getLayoutId());
        // Binding must follow setContentView because ButterKnife looks views up in the content
        // just set.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        //解绑EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        //解绑提示弹窗
        if (tipDialog != null) {
            // Both dialogs are cancelled and their fields cleared so no dialog outlives the
            // activity.
            tipDialog.cancel();
            tipDialog = null;
        }
        //解绑等待弹窗
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
