// Stand-in for the runtime-permission library's default interceptor (renamed; not served): tells
// the user which permissions were refused.
package gb;

import android.app.Activity;
import android.widget.Toast;
import java.util.List;

public class DefaultInterceptor {
    public void denied(Activity activity, List<String> permissions) {
        Toast.makeText(activity, "权限被拒绝: " + permissions, Toast.LENGTH_SHORT).show();
    }
}
