package player.youtube;

/**
 * A simple interface to encapsulate initialization of the player.
 */
public interface PlayerInitializer {
	
	/**
	 * Called once the player page is ready. Implementations register their listener here.
	 */
	void setErrorListener(ListenerRegistry eventRegistry);

}
