package pretty.logger;

/**
 * An item that Logger2 hands to its LogAdapter.
 */
public interface Loggable {
}
