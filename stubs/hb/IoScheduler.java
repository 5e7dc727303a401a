// Stand-in for the image engine handed to the image picker (renamed; the picker library is not
// served): the stand-in picker loads no thumbnails, so it carries nothing.
package hb;

public final class IoScheduler {
    private static final IoScheduler INSTANCE = new IoScheduler();

    public static IoScheduler io() {
        return INSTANCE;
    }
}
