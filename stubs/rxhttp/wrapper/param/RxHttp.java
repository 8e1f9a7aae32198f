// A replacement for RxHttp written for this app: form POSTs over OkHttp, relative to ApiConfig.baseUrl,
// with the failed-network cache of RxHttpPlugins. Only the members the app calls.
package rxhttp.wrapper.param;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import tai.brain.twister.entity.ApiConfig;

/**
 * Builds a form POST from params in the order added, prefixing ApiConfig.baseUrl unless the url
 * starts with "http"; execute answers a network failure from the RxHttpPlugins cache or rethrows
 * it, turns a non-2xx status into an IOException and caches 2xx bodies, while debug logs split
 * into 3000-character pieces under segmentPrint.
 */
public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static boolean segmentPrint;

    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) {
        this.url = url.startsWith("http") ? url : ApiConfig.baseUrl + url;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    /** Posts the params as a form; a failed network answers from the cache if it holds this request. */
    String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        log("--> POST " + url + " " + params);
        String cacheKey = RxHttpPlugins.cacheKey(url, params);
        int code;
        String body;
        try (Response response = client.newCall(request).execute()) {
            code = response.code();
            body = response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(cacheKey);
            log("<-- failed " + url + ": " + e + (cached != null ? ", read from cache: " + cached : ""));
            if (cached == null) {
                throw e;
            }
            return cached;
        }
        log("<-- " + code + " " + url + " " + body);
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code + " " + url + ": " + body);
        }
        RxHttpPlugins.writeCache(cacheKey, body);
        return body;
    }

    private static void log(String msg) {
        if (!debug) {
            return;
        }
        int step = segmentPrint ? 3000 : msg.length() + 1;
        for (int i = 0; i < msg.length(); i += step) {
            Log.d("RxHttp", msg.substring(i, Math.min(msg.length(), i + step)));
        }
    }
}
