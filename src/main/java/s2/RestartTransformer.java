/*
 * Subscribes to the request at once, records every value and error in a ReplaySubject, and replays
 * the whole record from the start to each non-null view.
 */
package s2;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import t2.ViewState;

/**
 * Replays every value and error to each view attached.
 */
public class RestartTransformer<V, T> implements ObservableTransformer<T, RequestEvent<V, T>> {

    private final Observable<ViewState<V>> view;

    public RestartTransformer(Observable<ViewState<V>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<RequestEvent<V, T>> apply(Observable<T> upstream) {
        ReplaySubject<Notification<T>> subject = ReplaySubject.create();
        // Subscribes when apply runs, not when the result is subscribed, so the request runs even
        // with no view attached; the subject keeps every notification for as long as it lives.
        Disposable disposable = upstream.materialize().filter(n -> !n.isOnComplete()).subscribe(subject::onNext);
        // switchMap drops the replay to the previous view, and a null view maps to never, so
        // nothing is sent while detached. Disposing the result also stops the upstream
        // subscription.
        return view.switchMap(state -> state.view == null
                        ? Observable.<RequestEvent<V, T>>never()
                        : subject.map(notification -> new RequestEvent<>(state.view, notification)))
                .doOnDispose(disposable::dispose);
    }
}
