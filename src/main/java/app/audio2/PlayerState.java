/*
 * Names four player states: idle, preparing, playing and paused.
 */
package app.audio2;

public enum PlayerState {
	STATE_IDLE, STATE_PREPARING, STATE_PLAYING, STATE_PAUSE
}
