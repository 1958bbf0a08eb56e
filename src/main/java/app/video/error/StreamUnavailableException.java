package app.video.error;

/**
 * The stream of a music cannot be had (the extractor reports the content as not available);
 * Music.loadPathAsync emits it, and PlayService then removes the music.
 */
public class StreamUnavailableException extends RuntimeException {

    public StreamUnavailableException() {
        super("stream not available");
    }
}
