package app.bus;

/**
 * Carries no data: PlayService posts it when a track unlocked by a reward starts playing, and the
 * home page then opens the play page.
 */
public class PlayerEvent {
}
