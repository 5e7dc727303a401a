// Stand-in for the second engine handed to the image picker (renamed; the picker library is not
// served): the stand-in picker shows no UI, so it carries nothing.
package hb;

public final class MainScheduler {
    private static final MainScheduler INSTANCE = new MainScheduler();

    public static MainScheduler mainThread() {
        return INSTANCE;
    }
}
