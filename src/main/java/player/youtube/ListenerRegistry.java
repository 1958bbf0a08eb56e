package player.youtube;

/**
 * An interface for registering player listeners.
 */
public interface ListenerRegistry {

  /**
   * Registers a listener.
   *
   * @param listener A listener to be registered.
   * @return {@code true} if the listener was not registered yet
   */
  boolean addListener(PlayerListener listener);

  /**
   * The registered listeners, which the page's events are delivered to.
   */
  java.util.Set<PlayerListener> getListeners();

}
