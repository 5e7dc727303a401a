/*
 * Pairs the newest view state with the newest notification of the request through combineLatest. A
 * new value goes to the current view, and a newly attached view gets the last value.
 */
package s2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import t2.ViewState;

/**
 * Delivers the latest value or error to every view attached, again on each attach.
 */
public class LatestTransformer<V, T> implements ObservableTransformer<T, RequestEvent<V, T>> {

    private final Observable<ViewState<V>> view;

    public LatestTransformer(Observable<ViewState<V>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<RequestEvent<V, T>> apply(Observable<T> upstream) {
        // Completion is filtered out so it cannot replace the last value. Nothing is emitted until
        // both sources have emitted, and states with a null view are dropped.
        return Observable.combineLatest(view, upstream.materialize().filter(n -> !n.isOnComplete()),
                        (state, notification) -> new RequestEvent<>(state.view, notification))
                .filter(event -> event.view != null);
    }
}
