package app.util2;

import app.databinding2.DrawableIds;
import app.databinding2.DrawableIds2;

import c.d.a.q.MultiTransformation;
import c.d.a.q.q.c.g_2;
import c.d.a.q.q.c.i_2;
import c.d.a.u.RequestOptions;

/**
 * Glide 图片加载设置全局统一的 RequestOptions 配置策略，按需选择合适的配置。
 */

public class ImageOptions {

    /**
     * Each preset passes the same drawable to both builder calls. These static instances are
     * shared by every caller.
     */
    public static final RequestOptions smallPlaceholder = new RequestOptions()
            .c(DrawableIds2.app_plus_ic_music_default_place_holder_small)
            .a(DrawableIds2.app_plus_ic_music_default_place_holder_small);

    public static final RequestOptions lightPlaceholder = new RequestOptions()
            .c(DrawableIds2.app_plus_ic_music_default_place_holder_light)
            .a(DrawableIds2.app_plus_ic_music_default_place_holder_light);

    public static final RequestOptions mediumPlaceholder = new RequestOptions()
            .c(DrawableIds2.app_plus_ic_music_default_place_holder_medium)
            .a(DrawableIds2.app_plus_ic_music_default_place_holder_medium);

    public static final RequestOptions largePlaceholder = new RequestOptions()
            .c(DrawableIds2.app_plus_ic_music_default_place_holder_large)
            .a(DrawableIds2.app_plus_ic_music_default_place_holder_large);

    // 灰色占位图，并叠加两个变换
    public static final RequestOptions grayPlaceholder = new RequestOptions()
            .c(DrawableIds.app_plus_ic_default_gray_place_holder)
            .a(DrawableIds.app_plus_ic_default_gray_place_holder)
            .a(new MultiTransformation(new g_2(), new i_2()));

    static {
        // genresOptions is local to the static block. It is built once at class load and cannot be
        // reached from outside.
        RequestOptions genresOptions = new RequestOptions()
                .c(DrawableIds2.app_plus_img_genres_place_holder)
                .a(DrawableIds2.app_plus_img_genres_place_holder)
                .a(new g_2());
    }

}
