/*
 * Shared Glide RequestOptions, built once at class load and reused by every load that applies
 * them. Small, light, medium and large placeholder variants exist, plus a gray one that crops to
 * fill and then to a circle. Each variant uses one drawable for both the placeholder and the error
 * image.
 */
package app.util2;

import app.databinding2.DrawableIds;
import app.databinding2.DrawableIds2;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载设置全局统一的 RequestOptions 配置策略，按需选择合适的配置。
 */

public class ImageOptions {

    /**
     * The error image matches the placeholder, so a failed load looks the same as one still in
     * progress.
     */
    public static final RequestOptions smallPlaceholder = new RequestOptions()
            .placeholder(DrawableIds2.app_plus_ic_music_default_place_holder_small)
            .error(DrawableIds2.app_plus_ic_music_default_place_holder_small);

    public static final RequestOptions lightPlaceholder = new RequestOptions()
            .placeholder(DrawableIds2.app_plus_ic_music_default_place_holder_light)
            .error(DrawableIds2.app_plus_ic_music_default_place_holder_light);

    public static final RequestOptions mediumPlaceholder = new RequestOptions()
            .placeholder(DrawableIds2.app_plus_ic_music_default_place_holder_medium)
            .error(DrawableIds2.app_plus_ic_music_default_place_holder_medium);

    public static final RequestOptions largePlaceholder = new RequestOptions()
            .placeholder(DrawableIds2.app_plus_ic_music_default_place_holder_large)
            .error(DrawableIds2.app_plus_ic_music_default_place_holder_large);

    // 灰色占位图，并叠加两个变换
    public static final RequestOptions grayPlaceholder = new RequestOptions()
            .placeholder(DrawableIds.app_plus_ic_default_gray_place_holder)
            .error(DrawableIds.app_plus_ic_default_gray_place_holder)
            .transform(new MultiTransformation(new CenterCrop(), new CircleCrop()));

    static {
        RequestOptions genresOptions = new RequestOptions()
                .placeholder(DrawableIds2.app_plus_img_genres_place_holder)
                .error(DrawableIds2.app_plus_img_genres_place_holder)
                .transform(new CenterCrop());
    }

}
