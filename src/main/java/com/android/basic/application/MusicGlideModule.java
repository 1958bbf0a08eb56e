/*
 * Configures Glide's app-wide defaults at startup. It sizes the in-memory resource cache and the
 * bitmap pool from screen-based multiples, and gives every request a disk strategy and bitmap
 * config.
 */
package com.android.basic.application;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class MusicGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Two separate calculators are built because each one gets a different screen multiple.
        // The memory cache is sized for about two screens' worth of images.
        MemorySizeCalculator.Builder memorySizeCalculatorBuilder = new MemorySizeCalculator.Builder(context);
        memorySizeCalculatorBuilder.setMemoryCacheScreens(2.0F);
        MemorySizeCalculator memorySizeCalculator = memorySizeCalculatorBuilder.build();
        builder.setMemoryCache(new LruResourceCache(memorySizeCalculator.getMemoryCacheSize()));
        // The bitmap pool gets three screens, so more decoded bitmaps can be reused instead of
        // reallocated.
        MemorySizeCalculator.Builder builder0 = new MemorySizeCalculator.Builder(context);
        builder0.setBitmapPoolScreens(3.0F);
        MemorySizeCalculator memorySizeCalculator0 = builder0.build();
        builder.setBitmapPool(new LruBitmapPool(memorySizeCalculator0.getBitmapPoolSize()));
        // DATA keeps only the unmodified fetched bytes on disk, not transformed results.
        // Disallowing hardware config keeps decoded bitmaps in ordinary memory.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).disallowHardwareConfig();
        builder.setDefaultRequestOptions(options);
    }
}
