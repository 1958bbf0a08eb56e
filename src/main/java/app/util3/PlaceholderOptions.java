package app.util3;

import com.selvatra.sleep.music.R;

/**
 * Shared option objects, one per placeholder size, each giving the same mipmap to both .c and .a;
 * built once at class load.
 */
public class PlaceholderOptions {

    public static final c.d.a.u.h_2 placeholder480x264Options = new c.d.a.u.h_2()
            .c(R.mipmap.placeholder_480_264)
            .a(R.mipmap.placeholder_480_264);
    public static final c.d.a.u.h_2 placeholder372x264Options = new c.d.a.u.h_2()
            .c(R.mipmap.placeholder_372_264)
            .a(R.mipmap.placeholder_372_264);
    public static final c.d.a.u.h_2 placeholder264x264Options = new c.d.a.u.h_2()
            .c(R.mipmap.placeholder_264_264)
            .a(R.mipmap.placeholder_264_264);
    public static final c.d.a.u.h_2 placeholder168x168Options = new c.d.a.u.h_2()
            .c(R.mipmap.placeholder_168_168)
            .a(R.mipmap.placeholder_168_168);
}
