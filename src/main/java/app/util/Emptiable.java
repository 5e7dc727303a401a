/*
 * Implementers report through isPresent whether they hold a value; false means empty.
 */
package app.util;

/** A value that may hold nothing; ObjectUtils.ToStringHelper treats one that is not present as empty. */
public interface Emptiable {
    boolean isPresent();
}
