/*
 * Mutable holder of a playing flag and an integer position. The constructor sets both through the
 * setters, though the public fields can also be written directly.
 */
package app.plus.state;

public class PlayerState {
    public boolean playing;
    public int position;

    public PlayerState(boolean playing, int position) {
        setPlaying(playing);
        setPosition(position);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean getPlaying() {
        return playing;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
