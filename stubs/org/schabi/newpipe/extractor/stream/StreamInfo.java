/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 * A video page: {"name", "thumbnail", "uploader", "duration", "video_streams": [{"url",
 * "resolution", "format_id"}]} (the JSON form of https://www.youtube.com/watch?v=ID).
 */
package org.schabi.newpipe.extractor.stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.Pages;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StreamInfo extends Info {
    private final List<VideoStream> videoStreams = new ArrayList<>();
    private long duration;
    private String thumbnailUrl;
    private String uploaderName;

    public StreamInfo(int serviceId, String id, String url, String name) {
        super(serviceId, id, url, name);
    }

    public static StreamInfo getInfo(StreamingService service, String url) throws ExtractionException, IOException {
        JsonObject page = Pages.fetch(url);
        StreamInfo info = new StreamInfo(service.getServiceId(), service.getStreamLHFactory().getId(url), url,
                Pages.string(page, "name"));
        info.duration = Pages.number(page, "duration", 0);
        info.thumbnailUrl = Pages.string(page, "thumbnail");
        info.uploaderName = Pages.string(page, "uploader");
        if (page.has("video_streams")) {
            for (JsonElement e : page.getAsJsonArray("video_streams")) {
                JsonObject s = e.getAsJsonObject();
                info.videoStreams.add(new VideoStream(Pages.string(s, "url"), (int) Pages.number(s, "format_id", 0),
                        Pages.string(s, "resolution")));
            }
        }
        return info;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUploaderName() {
        return uploaderName;
    }
}
