/*
 * Installs MultiDex as soon as the base context is attached, before onCreate runs. On creation it
 * stores itself in a static field that getContext returns, then initializes LitePal, QMUI
 * swipe-back tracking, HttpInitializer and the Umeng pre-init with the ad app key and the channel
 * string resource.
 */
package tai.brain.twister;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import tai.brain.twister.ad.AdConfig;
import tai.brain.twister.storage.HttpInitializer;

public class App extends Application {

    private static App instance;


    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library calls below, so anything they trigger that calls getContext
        // already gets this instance.
        instance = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.init(this);
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));

    }
}
