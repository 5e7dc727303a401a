/*
 * Builds readable toString output of the form Name{a=1, b=x}, and also picks the first non-null of
 * two values. forClass, forObject and forName start a ToStringHelper. Its add methods append
 * holders to a singly linked list in call order, and toString walks that list once. Primitive
 * values go into forced holders that are always printed. Object values go into ordinary holders,
 * which omitNullValues or the empty-value flag can hide.
 */
package app.util;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.annotation.CheckForNull;

@ClassMarker
@app.annotation.TypeMarker
public final class ObjectUtils {
    /**
     * Returns first if it is non-null, else second; throws NullPointerException when both are
     * null, so the result is never null.
     */
    public static <T> T firstNonNull(@CheckForNull T first, T second) {
        if (first != null) {
            return first;
        } else if (second != null) {
            return second;
        } else {
            throw new NullPointerException("Both parameters are null");
        }
    }

    public static ToStringHelper forClass(Class<?> clazz) {
        return new ToStringHelper(clazz.getSimpleName());
    }

    /**
     * Uses the runtime class, so a subclass instance prints its own simple name.
     */
    public static ToStringHelper forObject(Object object) {
        return new ToStringHelper(object.getClass().getSimpleName());
    }

    public static ToStringHelper forName(String className) {
        return new ToStringHelper(className);
    }

    /**
     * head is a sentinel holder that is never printed; tail is the last holder, and each add links
     * a new holder after it.
     */
    public static final class ToStringHelper {
        public boolean emptyOmitted;
        public final ValueHolder head;
        public boolean nullsOmitted;
        public final String className;
        public ValueHolder tail;

        public static boolean isEmptyValue(Object obj) {
            // Counts as empty a zero-length CharSequence, an empty Collection or Map, an Emptiable
            // whose isPresent() is false, or a zero-length array; any other object is non-empty.
            // toString calls it only with non-null values.
            return obj instanceof CharSequence ? ((CharSequence) obj).length() == 0 : obj instanceof Collection ? ((Collection) obj).isEmpty() : obj instanceof Map ? ((Map) obj).isEmpty() : obj instanceof Emptiable ? !((Emptiable) obj).isPresent() : obj.getClass().isArray() && Array.getLength(obj) == 0;
        }

        /** Holder whose value is always printed, even when nulls or empty values are omitted. */
        public static final class ForcedValueHolder extends ValueHolder {
            public ForcedValueHolder() {
                super();
            }
        }

        public static class ValueHolder {
            @CheckForNull
            public String name;
            @CheckForNull
            public ValueHolder next;
            @CheckForNull
            public Object value;

            public ValueHolder() {
            }
        }

        /**
         * Primitive adds store the value, already turned into a String, in a forced holder, so
         * add("n", 0) always prints n=0 whatever the omission settings are.
         */
        @CanIgnoreReturnValue
        public ToStringHelper add(String name, char value) {
            return addForcedNamedValue(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, double value) {
            return addForcedNamedValue(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, float value) {
            return addForcedNamedValue(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, int value) {
            return addForcedNamedValue(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, long value) {
            return addForcedNamedValue(name, String.valueOf(value));
        }

        /**
         * Unlike the primitive adds, this holder is skipped by toString when its value is null and
         * omitNullValues was called, or when it is empty and empty values are omitted.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addOptional(String name, @CheckForNull Object value) {
            return addOptionalNamedValue(name, value);
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, boolean value) {
            return addForcedNamedValue(name, String.valueOf(value));
        }

        /**
         * Links the new holder after tail and advances tail, so the output follows the order of
         * the add calls.
         */
        public final ValueHolder newValueHolder() {
            ValueHolder valueHolder = new ValueHolder();
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }

        public final ToStringHelper addOptionalValue(@CheckForNull Object value) {
            newValueHolder().value = value;
            return this;
        }

        public final ToStringHelper addOptionalNamedValue(String name, @CheckForNull Object value) {
            ValueHolder valueHolder = newValueHolder();
            valueHolder.value = value;
            // Named holders print as name=value; unnamed ones print only the value.
            valueHolder.name = (String) Preconditions.checkNotNull(name);
            return this;
        }

        public final ForcedValueHolder newForcedHolder() {
            ForcedValueHolder valueHolder = new ForcedValueHolder();
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }

        public final ToStringHelper addForcedValue(Object value) {
            newForcedHolder().value = value;
            return this;
        }

        public final ToStringHelper addForcedNamedValue(String name, Object value) {
            ValueHolder valueHolder = newForcedHolder();
            valueHolder.value = value;
            valueHolder.name = (String) Preconditions.checkNotNull(name);
            return this;
        }

        /**
         * For example, forName("P").add("x", 1).addOptional("y", null) prints P{x=1, y=null};
         * after omitNullValues() it prints P{x=1}. The separator is empty before the first printed
         * holder and ", " afterwards, so skipped holders leave no stray commas.
         */
        @Override
        public String toString() {
            boolean omitNullValues = this.nullsOmitted;
            boolean omitEmptyValues = this.emptyOmitted;
            StringBuilder builder = new StringBuilder(32);
            builder.append(this.className);
            builder.append('{');
            String separator = "";
            for (ValueHolder valueHolder = this.head.next; valueHolder != null; valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                // Forced holders bypass both omission checks; a null value is tested only against
                // nullsOmitted, and a non-null value only against emptyOmitted.
                if ((valueHolder instanceof ForcedValueHolder) || (value != null ? !omitEmptyValues || !isEmptyValue(value) : !omitNullValues)) {
                    builder.append(separator);
                    String str = valueHolder.name;
                    if (str != null) {
                        builder.append(str);
                        builder.append('=');
                    }
                    if (value == null || !value.getClass().isArray()) {
                        builder.append(value);
                    } else {
                        // Wrapping the array in an Object[] lets deepToString format primitive and
                        // nested arrays alike; for int[]{1, 2} it returns [[1, 2]], and dropping
                        // the first and last characters leaves [1, 2].
                        Object[] objectArr = {value};
                        String deepToString = Arrays.deepToString(objectArr);
                        builder.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    }
                    separator = ", ";
                }
            }
            builder.append('}');
            return builder.toString();
        }

        /**
         * Affects only holders added with addValue or addOptional; it can be called before or
         * after them, because omission is applied when toString runs.
         */
        @CanIgnoreReturnValue
        public ToStringHelper omitNullValues() {
            this.nullsOmitted = true;
            return this;
        }

        /**
         * Unnamed forced values print bare; for example, addForcedValue('a') puts a between the
         * braces.
         */
        @CanIgnoreReturnValue
        public ToStringHelper addForcedValue(char value) {
            return addForcedValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addForcedValue(double value) {
            return addForcedValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addForcedValue(float value) {
            return addForcedValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addForcedValue(int value) {
            return addForcedValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addForcedValue(long value) {
            return addForcedValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(@CheckForNull Object value) {
            return addOptionalValue(value);
        }

        @CanIgnoreReturnValue
        public ToStringHelper addForcedValue(boolean value) {
            return addForcedValue(String.valueOf(value));
        }

        /**
         * Starts with head and tail on the same empty sentinel and both omission flags off.
         */
        public ToStringHelper(String className) {
            this.head = new ValueHolder();
            this.tail = this.head;
            this.nullsOmitted = false;
            this.emptyOmitted = false;
            this.className = (String) Preconditions.checkNotNull(className);
        }
    }
}
