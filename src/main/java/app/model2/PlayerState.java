/*
 * Four player states: idle, preparing, playing and paused.
 */
package app.model2;

public enum PlayerState {
    STATE_IDLE,
    STATE_PREPARING, // 正在缓冲
    STATE_PLAYING,
    STATE_PAUSE
}
