// Stand-in for the image picker library's mime-type choice (SelectMimeType under a renamed name;
// not served): c = images.
package m8;

public final class i_2 {
    public static int c() {
        return 1;
    }
}
