// Stand-in for the iPlayer library's global settings (the library is not served here).
package manager;

public class PlayerSettings {
    private static final PlayerSettings INSTANCE = new PlayerSettings();
    private boolean mobilePlayAllowed;

    public static PlayerSettings getInstance() {
        return INSTANCE;
    }

    public void setMobilePlayAllowed(boolean allowed) {
        mobilePlayAllowed = allowed;
    }

    public boolean isMobilePlayAllowed() {
        return mobilePlayAllowed;
    }
}
