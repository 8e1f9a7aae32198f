// A replacement for RxHttp written for this app: the form request whose answer Gson parses into a class.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxHttpFormParam extends RxHttp {
    private static final Gson GSON = new Gson();

    RxHttpFormParam(String url) {
        super(url);
    }

    /** On subscription, runs the request on Schedulers.io() and emits the parsed body. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> GSON.fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }
}
