/*
 * Edits the decor view's system UI flags in one place, setStatusBar. The other methods are aliases
 * of it, and setStatusBarColor also sets a solid colour.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status-bar look of a screen: dark or light icons and text, and whether the content is drawn
 * under a transparent status bar.
 */
public class StatusBarUtil {

    public static void setStatusBar(Activity activity, boolean darkText, boolean transparent) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current flags, so flags set elsewhere are kept.
        int flags = decor.getSystemUiVisibility();
        // Passing false does not clear layout flags set by an earlier call, so content keeps
        // drawing under the bar.
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // LIGHT_STATUS_BAR gives dark icons on a light bar; darkText false clears it, and the
        // icons turn light.
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarMode(Activity activity, boolean darkText, boolean transparent) {
        setStatusBar(activity, darkText, transparent);
    }

    public static void setLightMode(Activity activity, boolean darkText, boolean transparent) {
        setStatusBar(activity, darkText, transparent);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkText, boolean transparent) {
        setStatusBar(activity, darkText, transparent);
    }

    public static void applyStatusBar(Activity activity, boolean darkText, boolean transparent) {
        setStatusBar(activity, darkText, transparent);
    }

    public static void setStatusBarColor(Activity activity, int color, boolean darkText) {
        setStatusBar(activity, darkText, false);
        // Set after setStatusBar, so this colour replaces a transparent one set earlier.
        activity.getWindow().setStatusBarColor(color);
    }
}
