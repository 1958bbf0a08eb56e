package app.video.stream;

import com.android.business.media.MediaFormat;
import com.android.business.video.StreamMetaData;
import com.android.business.video.VideoResolution;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * Fetches stream metadata.
 *
 */
public class StreamMetadataFetcher {
    /** The URL. */
    public String url;

    /**
     * Constructor.
     * @param videoId
     */
    public StreamMetadataFetcher(String videoId) {
        // fetchStreams reads url at call time, so a later setVideoId call points the same fetcher
        // at another video.
        setVideoId(videoId);
    }

    /**
     * Fetches stream metadata.
     * @return a repository of stream metadata.
     * @throws ContentNotAvailableException
     */
    public StreamMetaDataList fetchStreams() throws ContentNotAvailableException {
        StreamMetaDataList streams = new StreamMetaDataList();

        try {
            // Calls the extractor which gets information from YouTube about the video, and get all its streams
            StreamInfo videoInfo = StreamInfo.getInfo(NewPipe.getService("YouTube"), url);

            // Convert the native metadata to the business repository
            for (VideoStream s : videoInfo.getVideoStreams()) {
                VideoResolution res = VideoResolution.fromString(s.resolution);
                if (res == null) continue; // skip unknown resolutions

                // The format is resolved from the extractor's numeric format id.
                StreamMetaData md = new StreamMetaData(s.url, MediaFormat.getFormatById(s.getFormatId()), res);
                streams.add(md);
            }
        }
        catch (ContentNotAvailableException ex) {
            // Rethrow this exception; we'll handle it up stack.
            throw ex;
        } catch (Throwable ex) {
            streams.errorMessage = "An error has occurred while getting streams metadata.  URL=" + url;
        }

        // Any failure other than ContentNotAvailableException is recorded in errorMessage. The list
        // returned may then be empty or hold only the streams added before the failure.
        return streams;
    }

    /**
     * Final because the constructor calls it; a subclass override would run before the subclass is
     * initialised.
     */
    public final void setVideoId(String videoId) {
        // Add the video id to the YouTube URL; the video url will be used to get the video metadata (streams URLs).
        url = "https://www.youtube.com/watch?v=" + videoId;
    }
}
