// Stand-in for the iPlayer library's player event listener (the library is not served here).
package listener;

import core.AbstractMediaPlayer;
import state.PlayerState;

public interface OnPlayerActionListener {
    /** The media-player core the player drives; null lets the player use the default factory. */
    AbstractMediaPlayer createMediaPlayer();

    void onPlayerState(PlayerState state, String message);
}
