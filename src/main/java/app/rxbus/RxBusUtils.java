/*
 * Wraps the keyed event bus in SubjectBus with helpers to subscribe, post and unsubscribe. Each
 * subscription made here is also stored in a CompositeDisposable for its key. A subscribe call
 * asks SubjectBus for a typed Flowable and subscribes the consumer, optionally moving delivery
 * onto a scheduler or the Android main thread. It records the Disposable under the key and returns
 * it with the Flowable in an RxSubscription. Passing that RxSubscription, or only the key, to
 * unsubscribe or unregisterAll later disposes the tracked subscriptions and detaches the key's
 * subjects. Overloads without an error handler use an ErrorLogger tagged with TAG.
 */
package app.rxbus;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.ConcurrentHashMap;

import app.log.ErrorLogger;

/**
 * rxbus相关工具类
 */
public class RxBusUtils {

    public static final String TAG = "RxBusUtils";

    public static RxBusUtils instance;

    /**
     * Subscriptions grouped by the key they were made with, so unregisterAll can dispose them
     * together.
     */
    public ConcurrentHashMap<Object, CompositeDisposable> disposablesByKey = new ConcurrentHashMap<>();

    /**
     * Creates the shared instance lazily, checking again inside the class lock so a thread that
     * lost the race reuses the instance the other thread built.
     */
    public static RxBusUtils getInstance() {
        if (instance == null) {
            synchronized (RxBusUtils.class) {
                if (instance == null) {
                    instance = new RxBusUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the key's CompositeDisposable on first use, then adds the disposable and returns it
     * unchanged so callers can pass it straight to RxSubscription.setDisposable.
     */
    public Disposable addDisposable(@NonNull Object key, Disposable disposable) {
        CompositeDisposable disposables = disposablesByKey.get(key);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            disposablesByKey.put(key, disposables);
        }
        disposables.add(disposable);
        return disposable;
    }

    public RxSubscription<BusEvent> subscribeEventOn(@NonNull Object key, Scheduler scheduler, Consumer<BusEvent> subscriber) {
        return subscribeOnWithError(key, BusEvent.class, scheduler, subscriber, new ErrorLogger(TAG));
    }

    public RxSubscription<BusEvent> subscribeEvent(@NonNull Object key, Consumer<BusEvent> subscriber) {
        return subscribeWithError(key, BusEvent.class, subscriber, new ErrorLogger(TAG));
    }

    public <T> RxSubscription<T> subscribeOn(@NonNull Object key, Class<T> eventType, Scheduler scheduler, Consumer<T> subscriber) {
        return subscribeOnWithError(key, eventType, scheduler, subscriber, new ErrorLogger(TAG));
    }

    /**
     * observeOn makes the consumer and error handler run on the given scheduler rather than on the
     * thread that called sendTo.
     */
    public <T> RxSubscription<T> subscribeOnWithError(@NonNull Object key, Class<T> eventType, Scheduler scheduler, Consumer<T> subscriber, Consumer<Throwable> errorHandler) {
        Flowable<T> flowable = observe(key, eventType);
        RxSubscription<T> rxSubscription = new RxSubscription<>(flowable);
        rxSubscription.setDisposable(addDisposable(key, flowable.observeOn(scheduler).subscribe(subscriber, errorHandler)));
        return rxSubscription;
    }

    public <T> RxSubscription<T> subscribe(@NonNull Object key, Class<T> eventType, Consumer<T> subscriber) {
        return subscribeWithError(key, eventType, subscriber, new ErrorLogger(TAG));
    }

    /**
     * Without observeOn, the consumer runs synchronously on whichever thread posts to the key.
     */
    public <T> RxSubscription<T> subscribeWithError(@NonNull Object key, Class<T> eventType, Consumer<T> subscriber, Consumer<Throwable> errorHandler) {
        Flowable<T> flowable = observe(key, eventType);
        RxSubscription<T> rxSubscription = new RxSubscription<>(flowable);
        rxSubscription.setDisposable(addDisposable(key, flowable.subscribe(subscriber, errorHandler)));
        return rxSubscription;
    }

    public RxSubscription<BusEvent> subscribeEventMain(@NonNull Object key, Consumer<BusEvent> subscriber) {
        return subscribeMainWithError(key, BusEvent.class, subscriber, new ErrorLogger(TAG));
    }

    public <T> RxSubscription<T> subscribeMain(@NonNull Object key, Class<T> eventType, Consumer<T> subscriber) {
        return subscribeMainWithError(key, eventType, subscriber, new ErrorLogger(TAG));
    }

    public <T> RxSubscription<T> subscribeMainWithError(@NonNull Object key, Class<T> eventType, Consumer<T> subscriber, Consumer<Throwable> errorHandler) {
        Flowable<T> flowable = observe(key, eventType);
        RxSubscription<T> rxSubscription = new RxSubscription<>(flowable);
        rxSubscription.setDisposable(addDisposable(key, flowable.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber, errorHandler)));
        return rxSubscription;
    }

    /**
     * Emits the key object itself as the event, so only subscribers whose event type matches the
     * key's class receive it; for example, a String key reaches subscribers registered with
     * String.class.
     */
    public void sendKey(@NonNull Object key) {
        SubjectBus.getInstance().send(key);
    }

    public void sendTo(@NonNull Object key, Object value) {
        SubjectBus.getInstance().sendTo(key, value);
    }

    /**
     * Routes the event by its own getKey() value, so a subscriber must have used that same key and
     * BusEvent.class, or a supertype, as its event type.
     */
    public void post(@NonNull BusEvent event) {
        SubjectBus.getInstance().sendTo(event.getKey(), event);
    }

    public void postEvent(@NonNull String event) {
        this.post(new BusEvent(event));
    }

    public void postEvent(@NonNull String event, Object value) {
        this.post(new BusEvent(event, value));
    }

    public void postEvent(@NonNull String event, Object key, Object value) {
        this.post(new BusEvent(event, key, value));
    }

    public <T> Flowable<T> observe(@NonNull Object key, Class<T> eventType) {
        return SubjectBus.getInstance().observe(key, eventType);
    }

    /**
     * Removing the disposable from the CompositeDisposable also disposes it. If that leaves the
     * key with no tracked subscriptions, the key is forgotten and all its subjects are dropped
     * from SubjectBus; otherwise removeFlowable detaches only the subject behind this flowable.
     */
    public void unsubscribeFlowable(@NonNull Object key, Disposable disposable, Flowable flowable) {
        CompositeDisposable disposables = disposablesByKey.get(key);
        if (disposables != null) {
            disposables.remove(disposable);
            if (disposables.size() == 0) {
                disposablesByKey.remove(key);
                SubjectBus.getInstance().removeKey(key);
            }
        }
        SubjectBus.getInstance().removeFlowable(key, flowable);
    }

    /**
     * A null subscription is ignored; otherwise its stored disposable and flowable are passed to
     * unsubscribeFlowable.
     */
    public void unsubscribe(@NonNull Object key, RxSubscription<?> rxSubscription) {
        if (rxSubscription != null) {
            RxBusUtils.this.unsubscribeFlowable(key, rxSubscription.getDisposable(), rxSubscription.getFlowable());
        }
    }

    /**
     * Disposes every subscription tracked under the key at once. It also drops all of the key's
     * subjects, including ones created by calling SubjectBus.observe directly.
     */
    public void unregisterAll(@NonNull Object key) {
        CompositeDisposable disposables = disposablesByKey.get(key);
        if (disposables != null) {
            disposables.dispose();
            disposablesByKey.remove(key);
        }
        SubjectBus.getInstance().removeKey(key);
    }
}
