package base.data.event;

/**
 * Posted sticky when a backend response carries result code 103.
 */
public class ResultCodeEvent {
}
