// Stand-in for the iPlayer library's window-playback manager (the library is not served here).
// This stand-in opens no floating window, so there is none to close.
package manager;

public class PlaybackManager {
    private static final PlaybackManager INSTANCE = new PlaybackManager();

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    public void closeWindow() {
    }
}
