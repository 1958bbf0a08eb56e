package app.util3;

import com.bumptech.glide.request.RequestOptions;
import com.selvatra.sleep.music.R;

/**
 * Shared option objects, one per placeholder size, each giving the same mipmap as placeholder and error;
 * built once at class load.
 */
public class PlaceholderOptions {

    public static final RequestOptions placeholder480x264Options = new RequestOptions()
            .placeholder(R.mipmap.placeholder_480_264)
            .error(R.mipmap.placeholder_480_264);
    public static final RequestOptions placeholder372x264Options = new RequestOptions()
            .placeholder(R.mipmap.placeholder_372_264)
            .error(R.mipmap.placeholder_372_264);
    public static final RequestOptions placeholder264x264Options = new RequestOptions()
            .placeholder(R.mipmap.placeholder_264_264)
            .error(R.mipmap.placeholder_264_264);
    public static final RequestOptions placeholder168x168Options = new RequestOptions()
            .placeholder(R.mipmap.placeholder_168_168)
            .error(R.mipmap.placeholder_168_168);
}
