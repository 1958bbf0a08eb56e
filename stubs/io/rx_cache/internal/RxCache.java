/*
 * Stand-in for RxCache (io.rx_cache, not served here): called members only. using(Class) gives an
 * implementation of a provider interface whose methods take (Observable<T> loader,
 * DynamicKeyGroup key, EvictDynamicKey evict): a value still within the method's @LifeCache time
 * is returned from the cache (memory, then the JSON file in the cache folder); otherwise, or when
 * evicted, the loader runs and its value is stored.
 */
package io.rx_cache.internal;

import io.rx_cache.DynamicKeyGroup;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.LifeCache;
import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Action1;

public final class RxCache {

    private final File cacheDirectory;
    private final JolyglotGenerics jolyglot;
    private final Map<String, Entry> memory = new ConcurrentHashMap<>();

    private RxCache(File cacheDirectory, JolyglotGenerics jolyglot) {
        this.cacheDirectory = new File(cacheDirectory, "rxcache");
        this.cacheDirectory.mkdirs();
        this.jolyglot = jolyglot;
    }

    public static class Builder {
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(cacheDirectory, jolyglot);
        }
    }

    static final class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return provide(method, args);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        String key = method.getName();
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKeyGroup) {
                DynamicKeyGroup group = (DynamicKeyGroup) arg;
                key += "$" + group.getDynamicKey() + "$" + group.getGroup();
            } else if (arg instanceof EvictDynamicKey) {
                evict = ((EvictDynamicKey) arg).evict();
            }
        }
        final String cacheKey = key.replaceAll("[^A-Za-z0-9_$.-]", "_");
        LifeCache life = method.getAnnotation(LifeCache.class);
        final long lifetime = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        final Type valueType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        // An evict here only skips this key-and-group entry and overwrites it when the loader
        // emits. Other groups under the same dynamic key stay cached, unlike the library's
        // EvictDynamicKey, which drops the data of every group under that key.
        if (!evict) {
            Object cached = read(cacheKey, valueType);
            if (cached != null) {
                return Observable.just(cached);
            }
        }
        return loader.doOnNext(new Action1<Object>() {
            @Override
            public void call(Object value) {
                write(cacheKey, value, lifetime);
            }
        });
    }

    Object read(String key, Type type) {
        long now = System.currentTimeMillis();
        Entry entry = memory.get(key);
        if (entry == null) {
            File file = new File(cacheDirectory, key);
            File expiry = new File(cacheDirectory, key + ".expires");
            if (file.exists() && expiry.exists()) {
                try {
                    long expiresAt = Long.parseLong(readText(expiry).trim());
                    entry = new Entry(jolyglot.fromJson(readText(file), type), expiresAt);
                    memory.put(key, entry);
                } catch (IOException | RuntimeException e) {
                    entry = null;
                }
            }
        }
        if (entry == null || entry.value == null || entry.expiresAt < now) {
            return null;
        }
        return entry.value;
    }

    /**
     * Nothing here limits how much memory or disk the cache uses, and entries are never removed.
     * The library instead trims its persisted cache once it passes a size limit.
     */
    void write(String key, Object value, long lifetime) {
        long expiresAt = lifetime == Long.MAX_VALUE ? Long.MAX_VALUE : System.currentTimeMillis() + lifetime;
        memory.put(key, new Entry(value, expiresAt));
        try {
            writeText(new File(cacheDirectory, key), jolyglot.toJson(value));
            writeText(new File(cacheDirectory, key + ".expires"), String.valueOf(expiresAt));
        } catch (IOException | RuntimeException e) {
            // Memory keeps the value when the disk can't.
        }
    }

    static String readText(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        }
    }

    static void writeText(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
