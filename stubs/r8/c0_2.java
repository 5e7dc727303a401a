// Stand-in for the image picker library's result listener (OnResultCallbackListener under a renamed
// name; not served): a = the picked media.
package r8;

import java.util.ArrayList;

public interface c0_2<T> {
    void a(ArrayList<T> result);

    void onCancel();
}
