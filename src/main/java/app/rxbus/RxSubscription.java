/*
 * Pairs the Flowable a subscription listens on with that subscription's Disposable;
 * RxBusUtils.unsubscribe needs both to detach it. Setters return this for chaining.
 */
package app.rxbus;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public final class RxSubscription<T> {
    public Disposable disposable;

    public Flowable<T> flowable;

    /**
     * The disposable stays null until setDisposable is called after subscribing.
     */
    public RxSubscription(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public Flowable<T> getFlowable() {
        return flowable;
    }

    public RxSubscription<T> setDisposable(Disposable disposable) {
        this.disposable = disposable;
        return this;
    }

    public RxSubscription<T> setFlowable(Flowable<T> flowable) {
        this.flowable = flowable;
        return this;
    }
}
