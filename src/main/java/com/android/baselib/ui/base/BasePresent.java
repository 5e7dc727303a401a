/*
 * Wraps API Observables for presenters. Every request first passes through schedule, which
 * composes NetworkErrorTransformer, and its Disposable is registered through addDisposable.
 * request logs failures under the tag BasePresent, while requestWithError takes the caller's own
 * handler. requestWithView goes through createLatestTransformer and deliver, so onNext receives
 * the view together with the result.
 */
package com.android.baselib.ui.base;

import android.util.Log;

import com.android.baselib.nucleus.presenter.RxPresenter;

import app.network.NetworkErrorTransformer;
import core.BaseApplication;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenter of every screen: API calls run on the io scheduler and are delivered on the main
 * thread; requestWithView waits for an attached view.
 */
public class BasePresent<V> extends RxPresenter<V> {

    public boolean loading;

    public boolean shouldShowLoadingOnCreate() {
        return false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public <S> S createApi(Class<S> service) {
        return BaseApplication.getInstance().createApi(service);
    }

    public <R> void request(Observable<R> observable, Consumer<R> onNext) {
        // Errors are logged at warning level and otherwise dropped, so the caller's code never
        // learns of a failure.
        requestWithError(observable, onNext, e -> Log.w("BasePresent", "request failed", e));
    }

    public <R> void requestWithError(Observable<R> observable, Consumer<R> onNext, Consumer<Throwable> onError) {
        addDisposable(schedule(observable).subscribe(onNext, onError));
    }

    public <R> void requestWithView(Observable<R> observable, BiConsumer<V, R> onNext) {
        addDisposable(schedule(observable)
                .compose(this.<R>createLatestTransformer())
                .subscribe(deliver(onNext)));
    }

    public <R> Observable<R> schedule(Observable<R> observable) {
        return observable.compose(new NetworkErrorTransformer<>());
    }
}
