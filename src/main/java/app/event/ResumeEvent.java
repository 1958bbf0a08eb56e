/*
 * Empty event, posted by MainFragment when it becomes visible and the score condition holds.
 */
package app.event;

public class ResumeEvent {
}
