/*
 * Configures the shared RxHttp client at app start. Cookies persist in a file under the external
 * cache directory, the connect, read and write timeouts are 10 seconds each, and responses are
 * cached in a second file there, with the network tried first and the cache read on failure.
 */
package tai.brain.twister.storage;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    public static void init(Application context) {
        File cookieFile = new File(context.getExternalCacheDir(), "RxHttpCookie");
        RxHttp.init(new OkHttpClient
                .Builder()
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        RxHttp.setDebug(true, true);

        // Size limit passed to RxHttpPlugins.setCache for the response cache.
        long cacheMaxSize = 100000;
        //默认网络失败读缓存
        CacheMode cacheMode = CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        File cacheFile = new File(context.getExternalCacheDir(), "RxHttpCache");
        RxHttpPlugins.setCache(cacheFile,
                cacheMaxSize,
                cacheMode);

        String cacheKey = "time";
        // Leaves the time parameter out of cache keys, so requests that differ only in it share
        // one cache entry.
        RxHttpPlugins.setExcludeCacheKeys(cacheKey);
    }
}
