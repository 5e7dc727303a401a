/*
 * Takes the first notification of the request and holds it until a view state with a non-null view
 * arrives, then emits it once and completes.
 */
package s2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import t2.ViewState;

/**
 * Delivers only the first value or error, once a view is attached.
 */
public class FirstTransformer<V, T> implements ObservableTransformer<T, RequestEvent<V, T>> {

    private final Observable<ViewState<V>> view;

    public FirstTransformer(Observable<ViewState<V>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<RequestEvent<V, T>> apply(Observable<T> upstream) {
        // materialize turns values, the error and completion into notifications. If the request
        // completes with no value, the completion is what is kept, and deliver ignores it. The
        // final take(1) ends the stream after one delivery, and a value that arrives while the
        // view is detached waits for the next attach.
        return upstream.materialize()
                .take(1)
                .switchMap(notification -> view
                        .filter(state -> state.view != null)
                        .map(state -> new RequestEvent<>(state.view, notification)))
                .take(1);
    }
}
