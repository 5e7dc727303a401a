// Stand-in for the iPlayer library's player-state enum (the library is not served here).
package state;

public enum PlayerState {
    STATE_RESET, STATE_STOP, STATE_PREPARE, STATE_BUFFER, STATE_PLAY, STATE_ON_PLAY, STATE_PAUSE,
    STATE_ON_PAUSE, STATE_ERROR, STATE_COMPLETION, STATE_START, STATE_DESTROY, STATE_MOBILE
}
