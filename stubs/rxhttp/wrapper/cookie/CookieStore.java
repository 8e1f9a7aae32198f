// A replacement for RxHttp written for this app: an OkHttp CookieJar kept in memory and in one file
// (one cookie a line, tab-separated), dropping expired cookies.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Keeps cookies for OkHttp in memory and in one file: the constructor reads tab-separated lines,
 * skipping any without six fields, but a bad number or read error drops every loaded cookie; a new
 * cookie replaces one with the same name, domain and path, and each response rewrites the file
 * with persistent cookies only.
 */
public class CookieStore implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public CookieStore(File file) {
        this.file = file;
        if (!file.isFile()) {
            return;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            String line;
            while ((line = source.readUtf8Line()) != null) {
                String[] f = line.split("\t", -1);
                if (f.length != 6) {
                    continue;
                }
                Cookie.Builder b = new Cookie.Builder().name(f[0]).value(f[1])
                        .expiresAt(Long.parseLong(f[2])).path(f[4]);
                b = f[5].contains("o") ? b.hostOnlyDomain(f[3]) : b.domain(f[3]);
                if (f[5].contains("s")) {
                    b.secure();
                }
                if (f[5].contains("h")) {
                    b.httpOnly();
                }
                cookies.add(b.build());
            }
        } catch (IOException | RuntimeException e) {
            cookies.clear();
        }
        dropExpired();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie c : list) {
            cookies.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain())
                    && o.path().equals(c.path()));
            cookies.add(c);
        }
        dropExpired();
        save();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        dropExpired();
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.matches(url)) {
                out.add(c);
            }
        }
        return out;
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        cookies.removeIf(c -> c.expiresAt() < now);
    }

    /** Rewrites the file with the persistent cookies (session cookies stay in memory only). */
    private void save() {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            for (Cookie c : cookies) {
                if (c.persistent()) {
                    sink.writeUtf8(c.name() + "\t" + c.value() + "\t" + c.expiresAt() + "\t" + c.domain()
                            + "\t" + c.path() + "\t" + (c.secure() ? "s" : "") + (c.httpOnly() ? "h" : "")
                            + (c.hostOnly() ? "o" : "") + "\n");
                }
            }
        } catch (IOException ignored) {
            // the cookies stay in memory
        }
    }
}
