/*
 * Three playback states for a video player: none, playing or paused.
 */
package app.ads;

public enum PlayerState {

    VIDEO_PLAYER_NONE,
    VIDEO_PLAYER_PLAY,
    VIDEO_PLAYER_PAUSE
}
