package kb;

import android.os.Bundle;

/**
 * Saves and restores the instance state a fragment declares; the fragments declare no such
 * state, so nothing is written or read.
 */
public class b_2 {

    /** Restores state into the target. */
    public static void c(Object target, Bundle state) {
    }

    /** Saves the target's state. */
    public static void f(Object target, Bundle outState) {
    }
}
