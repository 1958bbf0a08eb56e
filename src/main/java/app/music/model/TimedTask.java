/*
 * A Runnable that carries a delay and an interval for whatever code schedules it.
 */
package app.music.model;

public abstract class TimedTask implements Runnable {
    public int delay;
    public int interval;

    public TimedTask(int delay, int interval) {
        this.delay = delay;
        this.interval = interval;
    }

}
