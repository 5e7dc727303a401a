package t;

import android.os.Bundle;

/**
 * Screen injection and tagged events of the base screens. No file of the program registers a
 * receiver for a tag, so a posted event reaches nobody.
 */
public class a_2 {

    /**
     * Created eagerly, so i() always returns the same object.
     */
    private static final a_2 INSTANCE = new a_2();

    public static a_2 i() {
        return INSTANCE;
    }

    /** Injects a screen; screens declare nothing to inject. */
    public void k(Object target) {
    }

    /** Starts an event for a tag. */
    public Event c(String tag) {
        return new Event(tag);
    }

    public static class Event {
        public final String tag;
        public Bundle extras;

        /**
         * Package-private, so events come only from c.
         */
        Event(String tag) {
            this.tag = tag;
        }

        /** Attaches extras. */
        public Event R(Bundle extras) {
            // Replaces any extras set earlier.
            this.extras = extras;
            return this;
        }

        /** Sends the event. */
        public void I() {
        }
    }
}
