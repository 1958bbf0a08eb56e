/*
 * Contract for a daily reminder: an id, a step that sets its alarm, and a step that notifies.
 */
package c.m.a.a.p.reminder;

public interface Reminder {
    int getId();
    void start();
    void showNotification();
}
