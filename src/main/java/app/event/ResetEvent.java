/*
 * Empty event class: a post carries only its type, with no data.
 */
package app.event;

public class ResetEvent {
}
