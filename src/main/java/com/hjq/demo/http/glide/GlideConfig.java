package com.hjq.demo.http.glide;

import android.content.Context;

import b.b.k0;

import c.c.a.d_2;
import c.c.a.p.c_2;
import c.c.a.s.p.a0.k_2;
import c.c.a.s.p.b0.e_2;
import c.c.a.s.p.b0.i_2;
import c.c.a.s.p.b0.l_2;
import c.c.a.s.q.g_2;
import c.c.a.u.a_2;

import com.evrinix.ccser.R;

import java.io.File;
import java.io.InputStream;

/**
 *    desc   : Glide 配置
 */
@c_2
public final class GlideConfig extends a_2 {

    /** 硬盘缓存大小 */
    private static final int diskCacheSize = 1024 * 1024 * 500;

    @Override
    public void a(@k0 Context context, @k0 d_2 builder) {
        // 设置磁盘缓存目录
        File storageDirectory = new File(context.getCacheDir(), "glide");
        if (storageDirectory.exists() && storageDirectory.isFile()) {
            storageDirectory.delete();
        }
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }
        // 设置硬盘缓存以应用级缓存的目录名创建（最大容量为 500MB）
        builder.j(() -> e_2.d(storageDirectory, diskCacheSize));

        l_2 calculator = new l_2.a_2(context).a();

        int defaultMemoryCacheSize = calculator.d();
        int defaultBitmapPoolSize = calculator.b();
        // 适当放大默认的内存缓存和 Bitmap 复用池
        builder.q(new i_2((int) (defaultMemoryCacheSize * 1.2)));
        builder.e(new k_2((int) (defaultBitmapPoolSize * 1.2)));

        builder.h(new c.c.a.w.i_2().x0(R.drawable.image_loading_ic).x(R.drawable.image_error_ic));
    }

    @Override
    public void b(@k0 Context context, @k0 c.c.a.c_2 glide, @k0 c.c.a.l_2 registry) {
        registry.y(g_2.class, InputStream.class, new c.g.c.g.b.g_2.b_2(c.g.e.g_2.f().c()));
    }

    @Override
    public boolean c() {
        return false;
    }
}
