// Stand-in for the runtime-permission library's description dialog (renamed; not served): shows why
// the permission is asked while the system request is open.
package gb;

import android.app.Activity;
import android.app.AlertDialog;

public class RationaleDialog {
    private final String message;
    private AlertDialog dialog;

    public RationaleDialog(String message) {
        this.message = message;
    }

    public void show(Activity activity) {
        dialog = new AlertDialog.Builder(activity).setMessage(message).show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
