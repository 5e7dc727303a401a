/*
 * A keyed publish/subscribe hub. Each observe call creates a new serialized PublishSubject and
 * appends it to the key's list; sendTo then pushes an event into every subject on that key. Each
 * Flowable handed out is mapped to its subject so that removeFlowable can later detach the right
 * one. removeKey drops the key's whole list at once.
 */
package app.rxbus;

import androidx.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * rxbus
 */
public final class SubjectBus {
    public static SubjectBus instance;

    public ConcurrentHashMap<Object, CopyOnWriteArrayList<Subject>> subjectsByKey = new ConcurrentHashMap<>();

    /**
     * Weak keys let an entry vanish once its flowable is no longer referenced elsewhere; the
     * synchronized wrapper guards concurrent put and remove calls.
     */
    private final Map<Flowable, Subject> subjectsByFlowable =
            Collections.synchronizedMap(new WeakHashMap<Flowable, Subject>());

    public static SubjectBus getInstance() {
        if (instance == null) {
            synchronized (SubjectBus.class) {
                if (instance == null) {
                    instance = new SubjectBus();
                }
            }
        }
        return instance;
    }

    public void send(@NonNull Object key) {
        sendTo(key, key);
    }

    /**
     * If the key has no subjects, the event is dropped; PublishSubject keeps no history, so
     * subscribers added later never see it.
     */
    public void sendTo(@NonNull Object key, @NonNull Object event) {
        CopyOnWriteArrayList<Subject> subjects = subjectsByKey.get(key);
        if (subjects != null && !subjects.isEmpty()) {
            for (Subject subject : subjects) {
                subject.onNext(event);
            }
        }
    }

    public <T> Flowable<T> observe(@NonNull Object key, Class<T> eventType) {
        Subject<T> subjectT = getOrCreateSubject(key);
        // LATEST keeps only the newest pending event for a slow subscriber, and ofType filters out
        // events that are not instances of eventType.
        Flowable<T> flowable = subjectT.toFlowable(BackpressureStrategy.LATEST).ofType(eventType);
        subjectsByFlowable.put(flowable, subjectT);
        return flowable;
    }

    public final <T> Subject<T> getOrCreateSubject(@NonNull Object key) {
        CopyOnWriteArrayList<Subject> subjects = subjectsByKey.get(key);
        if (subjects == null) {
            subjects = new CopyOnWriteArrayList<>();
            subjectsByKey.put(key, subjects);
        }
        // toSerialized lets several threads call onNext on this subject without their emissions
        // overlapping.
        Subject<T> subjectT = PublishSubject.<T>create().toSerialized();
        subjects.add(subjectT);
        return subjectT;
    }

    public void removeFlowable(@NonNull Object key, @NonNull Flowable flowable) {
        CopyOnWriteArrayList<Subject> subjects = subjectsByKey.get(key);
        if (subjects != null) {
            // If the flowable is not in the map, remove(null) finds nothing and the list stays
            // unchanged.
            subjects.remove(subjectsByFlowable.remove(flowable));
            if (subjects.isEmpty()) {
                subjectsByKey.remove(key);
            }
        }
    }

    public void removeKey(@NonNull Object key) {
        CopyOnWriteArrayList<Subject> subjects = subjectsByKey.get(key);
        if (subjects != null) {
            subjectsByKey.remove(key);
        }
    }
}
