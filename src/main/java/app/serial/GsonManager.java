/*
 * Holds one lazily built Gson shared across the app, the registries that shape how it is built,
 * and a ParamWriter for callers to fetch. Callers register InstanceCreators and
 * TypeAdapterFactories first; createGsonBuilder reads both, adds custom adapters for String, the
 * numeric and boolean types and BigDecimal, then constructor and reflective factories. getGson
 * caches the first built instance, so registrations made after it has run do not reach it unless
 * setGson(null) forces a rebuild.
 */
package app.serial;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import app.serial.factory.ConstructorAdapterFactory;
import app.serial.factory.ReflectiveAdapterFactory;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Gson工具类，提供Gson初始化和配置
 */
public final class GsonManager {
    /**
     * Only stored and returned here; this class never calls it.
     */
    private static ParamWriter paramWriter;


    // 存储所有注册的InstanceCreator
    private static final HashMap<Type, InstanceCreator<?>> typeAdapters = new HashMap<>(0);
    // 存储所有注册的TypeAdapterFactory
    private static final List<TypeAdapterFactory> typeAdapterFactories = new ArrayList<>();
    // Gson实例，使用volatile修饰确保多线程可见性
    private static volatile Gson gson;

    /**
     * 私有构造函数，防止实例化
     */
    private GsonManager() {
        // 工具类不需要实例化
    }

    public static ParamWriter getParamWriter() {
        return paramWriter;
    }




    /**
     * 获取Gson实例
     *
     * @return Gson实例
     */
    public static Gson getGson() {
        // Double-checked locking: the lock limits building to one thread, and the volatile field
        // makes the finished instance visible to the others.
        if (gson == null) {
            synchronized (GsonManager.class) {
                if (gson == null) {
                    gson = createGsonBuilder().create();
                }
            }
        }
        return gson;
    }

    /**
     * 创建Gson构建器
     *
     * @return 配置好的Gson构建器
     */
    public static GsonBuilder createGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();

        // 注册全局TypeAdapterFactory
        for (TypeAdapterFactory factory : typeAdapterFactories) {
            builder.registerTypeAdapterFactory(factory);
        }

        // 创建ConstructorConstructor
        ConstructorConstructor constructorConstructor = new ConstructorConstructor(typeAdapters);

        // 注册基本类型适配器
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, new app.serial.adapter.StringTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class, new app.serial.adapter.BooleanTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, new app.serial.adapter.IntegerTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, new app.serial.adapter.LongTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, new app.serial.adapter.FloatTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, new app.serial.adapter.DoubleTypeAdapter()))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(BigDecimal.class, new app.serial.adapter.BigDecimalTypeAdapter()))

                // 注册构造函数工厂和反射工厂
                .registerTypeAdapterFactory(new ConstructorAdapterFactory(constructorConstructor))
                .registerTypeAdapterFactory(new ReflectiveAdapterFactory(constructorConstructor,
                        FieldNamingPolicy.IDENTITY,
                        Excluder.DEFAULT));

        return builder;
    }

    /**
     * 注册InstanceCreator
     *
     * @param type            类型
     * @param instanceCreator 实例创建器
     */
    public static void registerTypeAdapter(Type type, InstanceCreator<?> instanceCreator) {
        // Registering the same type again replaces its earlier creator.
        typeAdapters.put(type, instanceCreator);
    }

    /**
     * 注册TypeAdapterFactory
     *
     * @param typeAdapterFactory 类型适配器工厂
     */
    public static void registerTypeAdapterFactory(TypeAdapterFactory typeAdapterFactory) {
        // Duplicates are kept, in registration order.
        typeAdapterFactories.add(typeAdapterFactory);
    }

    /**
     * 设置ParamWriter
     */

    public static void setParamWriter(ParamWriter pw) {
        paramWriter = pw;
    }

    /**
     * 设置自定义Gson实例
     *
     * @param customGson 自定义Gson实例
     */
    public static void setGson(Gson customGson) {
        // Replaces the cache directly, bypassing the registries; null makes the next getGson
        // rebuild from them.
        gson = customGson;
    }
}
