/*
 * Base for QMUI fragments. onCreateView inflates getLayoutId with the host activity's inflater,
 * binds ButterKnife and calls initViews each time a view is built. onViewCreated calls initData
 * only the first time. onDestroy unregisters EventBus when registered and cancels any dialog held
 * in its fields.
 */
package tai.brain.twister.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity hostActivity;

    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    /**
     * Guards initData so it runs once per fragment instance, even when the view is created again.
     */
    private boolean firstShow = true;

    protected abstract int getLayoutId();

    @Override
    protected View onCreateView() {
        hostActivity = getActivity();
        View view = LayoutInflater.from(hostActivity).inflate(getLayoutId(), null);
        // ButterKnife binds against the freshly inflated view before initViews, so initViews can
        // use bound fields.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (firstShow) {
            initData();
            firstShow = false;
        }
    }

    protected void initViews() {}

    protected void initData() {}

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This uses the same 0x401 check as BaseActivity, where only that request code calls
        // onSystemPermissionBack.
        if (requestCode == 0x401) { onSystemPermissionBack(); }
    }

    @Override
    public void onDestroy() {
        //解绑EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        //解绑提示弹窗
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        //解绑等待弹窗
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
