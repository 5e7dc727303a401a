package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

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
        assertArrayEquals(new Throwable[] {first, second}, cause.getSuppressed());
    }
}
