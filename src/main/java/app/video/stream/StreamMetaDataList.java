package app.video.stream;

import app.util.PrefsHelper;

import com.android.business.video.StreamMetaData;
import com.android.business.video.VideoResolution;

import java.util.ArrayList;

/**
 * Contains stream metadata for a video. YouTube can contain several streams/urls for the same video, each using a different resolution and format.
 *
 */
public class StreamMetaDataList extends ArrayList<StreamMetaData> {
    public static final String TAG = StreamMetaDataList.class.getSimpleName();
    public String errorMessage = null;

    /**
     * Searches a specific stream with the specified resolution.  If no such stream is found an inferior resolution stream is searched for (and then the
     * next resolution, and so on).   If no stream exists regardless of the resolution, null is returned.
     * @param resolution the video resolution
     * @return the stream metadata (video url, resolution,  and format) or null if not found.
     */
    public StreamMetaData findByResolution(VideoResolution resolution) {
        // Iterate through the list of streams and return the one with the specified resolution
        for (StreamMetaData md : this) {
            // Exact match only; the first stream in list order wins. With no match, the search
            // retries at each lower resolution in turn. Past the lowest one it returns the first
            // stream of any resolution, possibly a higher one, or null when the list is empty.
            if (md.getResolution() == resolution) {
                return md;
            }
        }

        // Could not find the video with the specified resolution; try to get the one that reduces the resolution
        if (resolution.ordinal() == 0) {
            // If we are looking for the inferior resolution, it makes no sense to look further if it was not found, so we return the first video
            // found, if exists.
            return size() > 0 ? get(0) : null;
        }
        else {
            // Try to get a stream with a lesser resolution
            return findByResolution(resolution.previous());
        }
    }

    /**
     * Gets a stream with the desired or closest resolution.
     * @return a stream (video url, resolution, and format).
     */
    public StreamMetaData getDefaultStream() {
        // The setting stores a StreamQuality ordinal and defaults to STANDARD, which is 720p. It
        // indexes values() directly, so a stored value outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        VideoResolution desiredRes = getDesiredResolution();
        String msg = "Desired Video Res:  " + desiredRes;
        return findByResolution(desiredRes);
    }

    /** @return the video resolution based on the "global" settings */
    public final VideoResolution getDesiredResolution() {
        // Grab the default video quality from the settings
        int qualityId = PrefsHelper.getInt("DEFAULT_VIDEO_RES_ID", StreamQuality.STANDARD.ordinal());

        // Get the desired resolution
        return StreamQuality.values()[qualityId].videoResolution;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each stream goes on its own line, including a trailing newline. An empty list gives "".
        for (StreamMetaData akamaiHLSStream : this) {
            sb.append(akamaiHLSStream.toString());
            sb.append('\n');
        }

        return sb.toString();
    }

}
