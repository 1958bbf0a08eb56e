/*
 * Contract for each reminder task: an id plus run, start and cancel.
 */
package app.alarm;

public interface ScheduledTask {
    int getId();

    void run();

    void start();

    void cancel();
}
