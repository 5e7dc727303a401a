/*
 * An immutable holder built by three constructors that all end in the full one. The shorter ones
 * use the event name as the key, so new BusEvent("login") has key "login" and value null.
 */
package app.rxbus;

/**
 * An event posted through RxBusUtils.post: its name, the key it is routed to (the name itself
 * unless a key is given) and an optional value.
 */
public class BusEvent {
    public final String event;

    public final Object key;

    public final Object value;

    public BusEvent(String event) {
        this(event, event, null);
    }

    public BusEvent(String event, Object value) {
        this(event, event, value);
    }

    public BusEvent(String event, Object key, Object value) {
        this.event = event;
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }
}
