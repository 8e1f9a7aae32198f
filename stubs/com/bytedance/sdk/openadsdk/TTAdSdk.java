// A plain stand-in for the Pangle ad SDK (no ad service): the SDK entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdSdk {
    private static boolean initSuccess;
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Answers on the main looper: fail without an app id, success otherwise. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        post(() -> {
            if (TextUtils.isEmpty(config.getAppId())) {
                callback.fail(4000, "appId is empty");
                return;
            }
            initSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
