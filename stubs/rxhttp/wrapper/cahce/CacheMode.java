// A replacement for RxHttp written for this app: the cache modes RxHttpPlugins.setCache takes.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** No cache. */
    ONLY_NETWORK,
    /** Successful answers are stored; when the network fails, the stored answer is used. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
