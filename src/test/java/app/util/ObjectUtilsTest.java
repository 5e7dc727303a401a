/*
 * Checks firstNonNull's fallback and its NullPointerException when both values are null, and the
 * format ToStringHelper prints.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ObjectUtilsTest {

    @Test
    public void firstNonNullFallsBackToSecondAndRefusesTwoNulls() {
        assertEquals("a", ObjectUtils.firstNonNull("a", "b"));
        assertEquals("b", ObjectUtils.firstNonNull(null, "b"));
        assertThrows(NullPointerException.class, () -> ObjectUtils.firstNonNull(null, null));
    }

    @Test
    public void toStringHelperPrintsValuesInOrderAndOmitsNullsOnRequest() {
        ObjectUtils.ToStringHelper helper = ObjectUtils.forName("Point")
                .add("x", 1)
                .addOptional("label", null)
                .addValue(new int[] {1, 2});
        // A null added with addOptional still prints until omitNullValues is set. addValue prints
        // without a name, and arrays print by contents, as [1, 2].
        assertEquals("Point{x=1, label=null, [1, 2]}", helper.toString());
        assertEquals("Point{x=1, [1, 2]}", helper.omitNullValues().toString());
    }
}
