/*
 * Lists the selectable stream qualities, each pairing title and description string resource ids
 * with a target video resolution, and caches the values in a list. A saved default quality is
 * stored as an ordinal and read back through values(), so reordering the constants changes what a
 * saved setting selects.
 */
package app.video.stream;

import app.databinding2.StringRes;

import com.android.business.video.VideoResolution;

import java.util.Arrays;
import java.util.List;

/**
 * Streams quality
 *
 */
public enum StreamQuality {
    SMOOTH(StringRes.stream_smooth_quality, StringRes.stream_smooth_quality_des, VideoResolution.RES_480P),
    STANDARD(StringRes.stream_standard_quality, StringRes.stream_standard_quality_des, VideoResolution.RES_720P),
    HIGH(StringRes.stream_high_quality, StringRes.stream_high_quality_des, VideoResolution.RES_1080P);

    // Cached collection
    public static List<StreamQuality> allValues = Arrays.asList(StreamQuality.values());

    /** Gets the collection of stream quality values. */
    public static List<StreamQuality> getAll() {
        return allValues;
    }

    /** Description string resource id. */
    public int des;

    /** Title string resource id. */
    public int title;

    /**
     * Associated video resolution.
     */
    public VideoResolution videoResolution;

    /**
     * Title comes before description, matching the argument order in each constant.
     */
    StreamQuality(int titleResId, int descResId, VideoResolution videoResolution) {
        this.title = titleResId;
        this.des = descResId;
        this.videoResolution = videoResolution;
    }
}
