/*
 * Event that carries one Ring object to bus subscribers through getRing.
 */
package app.event;

import com.selvatra.sleep.music.data.Ring;

public class RingEvent {
    public Ring ring;

    public RingEvent(Ring ring) {
        this.ring = ring;
    }
    public Ring getRing() {
        return ring;
    }
}
