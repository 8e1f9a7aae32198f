package tai.brain.twister.storage;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    static {
        new OkHttpClient
                .Builder()
                .build();
    }

    public static void init(Application context) {
        File cookieFile = new File(context.getExternalCacheDir(), "RxHttpCookie");
        p.m(new OkHttpClient
                .Builder()
                .cookieJar(new l.f.e.a(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        p.p(true, true);

        long cacheMaxSize = 100000;
        //默认网络失败读缓存
        l.f.b.b cacheMode = l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE;
        File cacheFile = new File(context.getExternalCacheDir(), "RxHttpCache");
        e_2.h(cacheFile,
                cacheMaxSize,
                cacheMode);

        String cacheKey = "time";
        e_2.j(cacheKey);
    }
}
