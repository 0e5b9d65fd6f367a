/*
 * Glide module that sets up caching and default images, then swaps the loader that turns a
 * GlideUrl into an InputStream. applyOptions puts a 500 MiB disk cache in a glide folder under the
 * app cache directory, enlarges the computed memory cache and bitmap pool by 20 percent, and sets
 * placeholder and error drawables. registerComponents installs a loader built from the shared
 * client of the HTTP library.
 */
package com.hjq.demo.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import com.evrinix.ccser.R;

import java.io.File;
import java.io.InputStream;

/**
 *    desc   : Glide 配置
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /** 硬盘缓存大小 */
    private static final int diskCacheSize = 1024 * 1024 * 500;

    /**
     * diskCacheSize works out to 1024 * 1024 * 500 = 524,288,000 bytes, well under
     * Integer.MAX_VALUE.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 设置磁盘缓存目录
        File storageDirectory = new File(context.getCacheDir(), "glide");
        // A plain file named glide would block mkdirs, so it is removed first. The check below
        // then sees it gone and creates the folder.
        if (storageDirectory.exists() && storageDirectory.isFile()) {
            storageDirectory.delete();
        }
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }
        // 设置硬盘缓存以应用级缓存的目录名创建（最大容量为 500MB）
        builder.setDiskCache(() -> DiskLruCacheWrapper.create(storageDirectory, diskCacheSize));

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();

        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // 适当放大默认的内存缓存和 Bitmap 复用池
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 1.2)));
        // The cast truncates the scaled size: a computed pool of 8,000,001 bytes becomes (int)
        // 9,600,001.2 = 9,600,001.
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 1.2)));

        // Every request gets these two drawables unless it sets its own.
        builder.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.image_loading_ic).error(R.drawable.image_error_ic));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops Glide's registered GlideUrl-to-InputStream loaders and installs this one,
        // built around the client from EasyConfig.getInstance().
        registry.replace(GlideUrl.class, InputStream.class, new c.g.c.g.b.g_2.b_2(com.hjq.http.EasyConfig.getInstance().getClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for modules, because this
        // annotated module supplies the configuration.
        return false;
    }
}
