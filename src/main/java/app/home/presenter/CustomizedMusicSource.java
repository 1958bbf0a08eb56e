/*
 * Empty marker interface implemented by CustomizedMusicRepository.
 */
package app.home.presenter;

public interface CustomizedMusicSource {
}
