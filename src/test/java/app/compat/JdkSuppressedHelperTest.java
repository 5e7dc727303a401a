/*
 * Checks that two exceptions handed to the helper against one cause come back in the order they
 * arrived. The order is read both from the helper and from the cause's own
 * Throwable.getSuppressed.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Robolectric: the helper reads android.os.Build.VERSION, which outside the sandbox fails to
// initialise and breaks that class for the other tests of the run.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JdkSuppressedHelperTest {

    @Test
    public void suppressedExceptionsAreAddedToTheCauseInOrder() {
        JdkSuppressedHelper helper = new JdkSuppressedHelper();
        Throwable cause = new IllegalStateException("write failed");
        Throwable first = new RuntimeException("close failed");
        Throwable second = new RuntimeException("flush failed");
        helper.a(cause, first);
        helper.a(cause, second);
        assertEquals(Arrays.asList(first, second), helper.d(cause));
        // This assertion reads the cause itself, so the same order must also hold in
        // getSuppressed.
        assertArrayEquals(new Throwable[] {first, second}, cause.getSuppressed());
    }
}
