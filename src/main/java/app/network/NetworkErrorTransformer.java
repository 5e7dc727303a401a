/*
 * Wraps a request Observable so that it only runs when the device reports an active network, and
 * turns every failure into an ApiException. `apply` chains three steps: `checkNetwork` emits true
 * or an error, `continueIfConnected` swaps in the upstream, and `onErrorHandler` maps any error
 * through `toApiError`. Subscription runs on the io scheduler and results arrive on the Android
 * main thread. The static helpers read the application Context from KeyValueStore for connectivity
 * and for localized messages.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.baselib.R;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import storage.KeyValueStore;

import exception.ApiException;

import retrofit2.HttpException;

public class NetworkErrorTransformer<T> implements ObservableTransformer<T, T> {

    /**
     * Returns a raw-typed instance, so callers pass it to `compose` without naming the element
     * type.
     */
    public static NetworkErrorTransformer create() {
        return new NetworkErrorTransformer<>();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Availability is read when `apply` runs, because `Observable.just` takes an already
        // computed value. The upstream is subscribed only after the check emits true. A no-network
        // error and any upstream error both reach the same `onErrorResumeNext` mapping.
        return checkNetwork().flatMap(aBoolean -> continueIfConnected(upstream, aBoolean))
                .onErrorResumeNext(onErrorHandler())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // -----------------------------------------------------------------------------------
    // Main error handling methods

    public static <T> Function<Throwable, ? extends ObservableSource<? extends T>> onErrorHandler() {
        // Every branch of `toApiError` returns `Observable.error`, so the resumed stream ends with
        // an error instead of recovering.
        return throwable -> toApiError(throwable);
    }

    // -----------------------------------------------------------------------------------
    // Main continue if network connected

    /**
     * 判断当前是否有网络
     */
    public static boolean isNetworkAvailable() {
        Context context = KeyValueStore.getContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // `getActiveNetworkInfo` returns null when no network is active, which counts as
        // unavailable here.
        return null != info && info.isAvailable();
    }

    public static Observable<Boolean> checkNetwork() {
        return Observable.just(NetworkErrorTransformer.isNetworkAvailable())
                .flatMap(aBoolean -> connectedOrError(aBoolean));
    }

    /**
     * Turns the flag into a stream: true passes through, and false becomes an ApiException
     * carrying a localized message.
     */
    public static ObservableSource connectedOrError(Boolean isConnected) throws Exception {
        if (isConnected)
            return Observable.just(true);
        else
            return Observable.error(new ApiException(KeyValueStore.getContext().getString(R.string.d)));
    }

    /**
     * The flag is ignored because a false value never gets here; `connectedOrError` has already
     * turned it into an error.
     */
    public static ObservableSource continueIfConnected(Observable upstream, Boolean aBoolean) throws Exception {
        return upstream;
    }

    public static ObservableSource toApiError(Throwable throwable) throws Exception {
        if (throwable instanceof JsonParseException) {
            return Observable.error(new ApiException("JSON序列化异常"));
        } else if (throwable instanceof HttpException || throwable instanceof UnknownHostException || throwable instanceof ConnectException || throwable instanceof SocketTimeoutException) {
            String time_out = KeyValueStore.getContext().getString(R.string.a);
            return Observable.error(new ApiException(time_out));
        } else if (throwable instanceof ApiException) {
            // An existing ApiException passes through unchanged, so it is never wrapped twice.
            return Observable.error(throwable);
        } else {
            // Other throwables keep their `toString()` text, for example
            // "java.lang.IllegalStateException: bad state". A null throwable falls back to a
            // resource string.
            String unknownException = throwable != null ? throwable.toString() : KeyValueStore.getContext()
                    .getString(R.string.b);
            return Observable.error(new ApiException(unknownException));
        }
    }


}
