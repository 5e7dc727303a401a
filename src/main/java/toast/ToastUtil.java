/*
 * Shows short toasts with the context that KeyValueStore.init stored, so it works only after init
 * has run; call it from the main thread.
 */
package toast;

import android.widget.Toast;

import storage.KeyValueStore;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(KeyValueStore.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(KeyValueStore.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
