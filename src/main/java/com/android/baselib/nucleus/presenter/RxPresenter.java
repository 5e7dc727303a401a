package com.android.baselib.nucleus.presenter;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import r2.RequestFactory;
import s2.FirstTransformer;
import s2.LatestTransformer;
import s2.RequestEvent;
import s2.RestartTransformer;
import t2.ViewState;

/**
 * A Presenter which uses RxJava to deliver results.
 */
public class RxPresenter<View> extends Presenter<View> {

    /**
     * Bundle key for requestedIds. The class-name prefix keeps it apart from other keys in the
     * same bundle.
     */
    public static final String REQUESTED_KEY = RxPresenter.class.getName() + "#requested";

    // Emits the attached view, or an empty view state on detach
    public final BehaviorSubject<ViewState<View>> viewSubject = BehaviorSubject.create();

    // Holds the disposables added through addDisposable
    public final CompositeDisposable disposables = new CompositeDisposable();

    // Map with a RequestFactory for every restartable
    public final HashMap<Integer, RequestFactory<Disposable>> requestFactories = new HashMap<>();

    // Map with every active Restartable
    public final HashMap<Integer, Disposable> requestDisposables =
            new HashMap<>();

    // Ids of started restartables, started again when registered
    public final ArrayList<Integer> requestedIds = new ArrayList<>();

    /**
     * @param onNext a BiConsumer which gets called onNext. First parameter is a view, second parameter
     * the emitted value of the observable.
     */
    public <T> Consumer<RequestEvent<View, T>> deliver(BiConsumer<View, T> onNext) {
        return this.deliverWithErrorHandler(onNext, null);
    }

    public <T> Consumer<RequestEvent<View, T>> deliverWithErrorHandler(BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) {
        return new Consumer<RequestEvent<View, T>>() {
            @Override
            public void accept(RequestEvent<View, T> event) throws Exception {

                event.deliver(onNext,onError);
            }
        };
    }

    /**
     * Starts a registered restartable, stopping a running one with the same id first.
     *
     * @param restartableId id of restartable to start
     */
    public void startRequest(int restartableId) {
        // Stopping first disposes any running instance and keeps the id listed once. A factory
        // must already be registered for the id, or create() is called on null.
        stopRequest(restartableId);
        requestedIds.add(restartableId);
        requestDisposables.put(restartableId, requestFactories.get(restartableId).create());
    }

    /**
     * Call this method to remove a restartable from the restore and save mechanism. If the
     * restartable was alive at the time of save, calling this method will prevent it from starting
     * on restore. This method also unsubscribes a restartable if it is currently running.
     *
     * @param restartableId id of restartable to stop
     */
    public void stopRequest(int restartableId) {
        // The cast selects remove(Object); without it the id would be taken as a list index.
        requestedIds.remove((Integer) restartableId);
        // The disposed entry stays in the map; isRequestFinished reads it through isDisposed().
        Disposable restartable = requestDisposables.get(restartableId);
        if (restartable != null)
            restartable.dispose();
    }

    /**
     * This method provides access to the view subject. You can use it to construct delivery
     * mechanism for your needs.
     *
     * @return a view subject.
     */
    public Observable<ViewState<View>> observeView() {
        return viewSubject;
    }

    /**
     * Returns the currently bound view or null.
     *
     * @return the currently bound view or null
     */
    @Deprecated
    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        if (savedState != null) {
            // A non-null bundle is expected to carry REQUESTED_KEY as written by onSaveState. The
            // ids are only recorded here; registerRequest starts them.
            requestedIds.addAll(savedState.getIntegerArrayList(REQUESTED_KEY));
        }
    }

    @Override
    public void onDestroyPresenter() {
        //Send OnComplete to the view subject
        viewSubject.onComplete();
        // Request disposables are held apart from this composite, so they are disposed in the loop
        // below.
        disposables.dispose();

        for (Map.Entry<Integer, Disposable> e : requestDisposables.entrySet()) {
            e.getValue().dispose();
        }
    }

    @Override
    public void onDetachView() {
        // A state holding null is emitted rather than nothing. BehaviorSubject replays it to late
        // subscribers, so they see that no view is attached.
        viewSubject.onNext(new ViewState<View>(null));
    }

    @Override
    public void onSaveState(Bundle state) {
        // Prune destroyed subscriptions
        for (int i = requestedIds.size() - 1; i >= 0; i--) {
            int restartableId = requestedIds.get(i);
            Disposable restartable = requestDisposables.get(restartableId);
            if (restartable != null && restartable.isDisposed()) {
                requestedIds.remove(i);
            }
        }

        state.putIntegerArrayList(REQUESTED_KEY, requestedIds);
    }

    @Override
    public void onTakeView(View view) {
        viewSubject.onNext(new ViewState<>(view));
    }

    /**
     * Adds an Subscription to the CompositeSubcription and automatically unsubscribes it when
     * Presenter in onDestroyPresenter is called.
     *
     * @param subscription a Subscription
     */
    public void addDisposable(Disposable subscription) {
        disposables.add(subscription);
    }

    public <T> FirstTransformer<View, T> createFirstTransformer() {
        return new FirstTransformer<>(viewSubject);
    }

    public <T> RestartTransformer<View, T> createRestartTransformer() {
        return new RestartTransformer<>(viewSubject);
    }

    public <T> LatestTransformer<View, T> createLatestTransformer() {
        return new LatestTransformer<>(viewSubject);
    }

    /**
     * Also true for ids that were never started.
     */
    public boolean isRequestFinished(int requestId) {
        Disposable disposable = requestDisposables.get(requestId);
        return disposable == null || disposable.isDisposed();
    }

    /**
     * Removes an Subscription from the CompositeSubcription.
     *
     * @param subscription a Subscription
     */
    public void removeDisposable(Disposable subscription) {
        disposables.remove(subscription);
    }

    /**
     * Registration is what restarts a request. An id already in requestedIds, whether restored or
     * started earlier, is started at once. Registering the same id again replaces its factory.
     */
    public void registerRequest(int requestId, RequestFactory<Disposable> requestFactory) {
        requestFactories.put(requestId, requestFactory);
        if (requestedIds.contains(requestId)) {
            startRequest(requestId);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void requestFirst(int requestId, RequestFactory<Observable<T>> requestFactory,
                                    BiConsumer<View, T> onNext) {

        this.requestFirstWithError(requestId, requestFactory, onNext, null);

    }

    /**
     * requestFactory.create() runs on every start, so each restart subscribes to a fresh
     * Observable.
     */
    public <T> void requestFirstWithError(int requestId, RequestFactory<Observable<T>> requestFactory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> throwableBiConsumer) {
        this.registerRequest(requestId, new RequestFactory<Disposable>() {
            @Override
            public Disposable create() {
                return requestFactory.create()
                        .compose(createFirstTransformer())
                        .subscribe(deliverWithErrorHandler(onNext, throwableBiConsumer));
            }
        });
    }

    public <T> void requestRestart(int requestId, RequestFactory<Observable<T>> requestFactory,
                                      BiConsumer<View, T> onNext) {
        this.requestRestartWithError(requestId, requestFactory, onNext, null);
    }

    /**
     * Same as requestFirstWithError except for the transformer applied.
     */
    public <T> void requestRestartWithError(int requestId, RequestFactory<Observable<T>> requestFactory,
                                               BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) {
        this.registerRequest(requestId, new RequestFactory<Disposable>() {
            @Override
            public Disposable create() {
                return requestFactory.create()
                        .compose(createRestartTransformer())
                        .subscribe(deliverWithErrorHandler(onNext, onError));
            }
        });
    }

    public <T> void requestLatest(int requestId,
                                     RequestFactory<Observable<T>> requestFactory,
                                     BiConsumer<View, T> onNext) {
        this.requestLatestWithError(requestId, requestFactory, onNext, null);
    }

    /**
     * Same as requestFirstWithError except for the transformer applied.
     */
    public <T> void requestLatestWithError(int requestId,
                                              RequestFactory<Observable<T>> requestFactory,
                                              BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) {
        this.registerRequest(requestId, new RequestFactory<Disposable>() {
            @Override
            public Disposable create() {
                return requestFactory.create()
                        .compose(createLatestTransformer())
                        .subscribe(deliverWithErrorHandler(onNext, onError));
            }
        });
    }
}
