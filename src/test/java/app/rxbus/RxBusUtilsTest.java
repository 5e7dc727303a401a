/*
 * Checks keyed delivery on the shared RxBusUtils instance. A subscriber sees only events posted
 * under its own key and stops receiving after it unsubscribes.
 */
package app.rxbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusUtilsTest {

    @Test
    public void eventReachesSubscribersOfItsKeyOnlyUntilUnsubscribed() {
        RxBusUtils bus = RxBusUtils.getInstance();
        List<BusEvent> received = new ArrayList<>();
        List<BusEvent> other = new ArrayList<>();
        RxSubscription<BusEvent> subscription = bus.subscribeEvent("answered", received::add);
        bus.subscribeEvent("other", other::add);

        bus.postEvent("answered", 3);
        assertEquals(1, received.size());
        assertEquals("answered", received.get(0).event);
        assertEquals(3, received.get(0).value);
        assertEquals(0, other.size());

        bus.unsubscribe("answered", subscription);
        bus.postEvent("answered", 4);
        assertEquals(1, received.size());

        // An event given its own key is routed by that key, not by its name.
        bus.postEvent("answered", "other", 5);
        // assertSame on 5 relies on boxing returning the cached Integer, so the subscriber must
        // receive the very object that was posted.
        assertSame(5, other.get(0).value);
        // The instance is shared, so the remaining subscription is removed before later tests run.
        bus.unregisterAll("other");
    }
}
