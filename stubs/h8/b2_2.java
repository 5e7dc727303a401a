// Stand-in for the runtime-permission library (an XXPermissions-style API under renamed names; not
// served): isGranted = C, with = w0, permission = J, interceptor = v, description = h, request = N.
// Permissions already granted are answered at once; the others are asked of the system through a
// headless fragment, the description shown meanwhile.
package h8;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import gb.DefaultInterceptor;
import gb.RationaleDialog;
import java.util.ArrayList;
import java.util.List;

public final class b2_2 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private DefaultInterceptor interceptor = new DefaultInterceptor();
    private RationaleDialog description;

    private b2_2(Activity activity) {
        this.activity = activity;
    }

    public static boolean C(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static b2_2 w0(Activity activity) {
        return new b2_2(activity);
    }

    public b2_2 J(String permission) {
        permissions.add(permission);
        return this;
    }

    public b2_2 v(DefaultInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public b2_2 h(RationaleDialog description) {
        this.description = description;
        return this;
    }

    public void N(p_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!C(activity, p)) missing.add(p);
        if (missing.isEmpty()) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        if (description != null) description.show(activity);
        RequestFragment f = new RequestFragment();
        f.request = this;
        f.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "permission").commitNow();
        f.requestPermissions(missing.toArray(new String[0]), 1);
    }

    /** Receives the system's answer and hands on the permissions granted. */
    public static class RequestFragment extends Fragment {
        b2_2 request;
        p_2 callback;

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] perms, @NonNull int[] results) {
            if (request.description != null) request.description.dismiss();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : request.permissions) (C(request.activity, p) ? granted : denied).add(p);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!denied.isEmpty()) request.interceptor.denied(request.activity, denied);
            callback.b(granted, denied.isEmpty());
        }
    }
}
