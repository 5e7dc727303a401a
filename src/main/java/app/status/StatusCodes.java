/*
 * Shared integer status constants; STATUS_NONE uses -1, below the positive codes.
 */
package app.status;

public class StatusCodes {

    public static final int STATUS_NONE = -1;

    public static final int STATUS_ONE = 1;

    public static final int STATUS_TWO = 2;


}
