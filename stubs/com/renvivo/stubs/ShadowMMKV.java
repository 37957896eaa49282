// Robolectric shadow for MMKV's native part (com.tencent:mmkv): values kept in memory, so the real Java API runs on the JVM.
package com.renvivo.stubs;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the JNI methods of MMKV. Each store is named by its root directory and id
 * (as MMKV's files would be), so a test's own files directory gives it its own stores; a
 * handle is the store's number. Named in robolectric.properties: shadows=com.renvivo.stubs.ShadowMMKV
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, Long> HANDLES = new HashMap<>();
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();
    private static final Map<Long, String> IDS = new HashMap<>();

    @RealObject
    private MMKV realMMKV;

    /** Loads no library: only records the root directory, as the real call does after loading. */
    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader,
                                         MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        // The mode, cryptKey and expectedCapacity arguments are ignored, so a store opened with a
        // crypt key keeps its values in plain memory here; real MMKV encrypts that store's file
        // with the key.
        return handle(rootPath, mmapID);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handle(null, DEFAULT_ID);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        // Always true here; real MMKV compares the process mode (single or multi-process) with the
        // one the instance was first opened in, and can answer false.
        return true;
    }

    private static synchronized long handle(String rootPath, String mmapID) {
        String root = rootPath != null ? rootPath : ReflectionHelpers.getStaticField(MMKV.class, "rootDir");
        String name = root + "/" + mmapID;
        Long handle = HANDLES.get(name);
        if (handle == null) {
            handle = (long) HANDLES.size() + 1;
            HANDLES.put(name, handle);
            STORES.put(handle, new LinkedHashMap<>());
            IDS.put(handle, mmapID);
        }
        return handle;
    }

    private static synchronized Map<String, Object> store(long handle) {
        return STORES.get(handle);
    }

    private long myHandle() {
        return ReflectionHelpers.getField(realMMKV, "nativeHandle");
    }

    /** A null value removes the key, as MMKV does for strings, sets and bytes. */
    private static boolean put(long handle, String key, Object value) {
        Map<String, Object> store = store(handle);
        synchronized (store) {
            if (value == null) {
                store.remove(key);
            } else {
                store.put(key, value);
            }
        }
        return true;
    }

    private static Object get(long handle, String key) {
        Map<String, Object> store = store(handle);
        synchronized (store) {
            return store.get(key);
        }
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeBool_2(long handle, String key, boolean value, int expire) {
        // The expire argument is dropped here and in every other _2 encoder, so a value never
        // expires; allKeys and count likewise ignore filterExpire. In real MMKV, with key
        // expiration enabled, such a value goes away after that many seconds.
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = get(handle, key);
        return value instanceof Boolean ? (Boolean) value
                : value instanceof Number ? ((Number) value).longValue() != 0 : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeInt_2(long handle, String key, int value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object value = get(handle, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeLong_2(long handle, String key, long value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Object value = get(handle, key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeFloat_2(long handle, String key, float value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        Object value = get(handle, key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeDouble_2(long handle, String key, double value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        Object value = get(handle, key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeString_2(long handle, String key, String value, int expire) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = get(handle, key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected boolean encodeSet_2(long handle, String key, String[] value, int expire) {
        return encodeSet(handle, key, value);
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        Object value = get(handle, key);
        return value instanceof String[] ? ((String[]) value).clone() : null;
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected boolean encodeBytes_2(long handle, String key, byte[] value, int expire) {
        return encodeBytes(handle, key, value);
    }

    /** Strings are bytes too in MMKV's file, so they read back as their UTF-8 bytes. */
    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        Object value = get(handle, key);
        return value instanceof byte[] ? ((byte[]) value).clone()
                : value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : null;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return get(handle, key) != null;
    }

    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        Map<String, Object> store = store(handle);
        synchronized (store) {
            return store.keySet().toArray(new String[0]);
        }
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        Map<String, Object> store = store(handle);
        synchronized (store) {
            return store.size();
        }
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        put(handle, key, null);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        Map<String, Object> store = store(myHandle());
        synchronized (store) {
            store.keySet().removeAll(Arrays.asList(keys));
        }
    }

    @Implementation
    protected void clearAll() {
        Map<String, Object> store = store(myHandle());
        synchronized (store) {
            store.clear();
        }
    }

    @Implementation
    protected void clearAllWithKeepingSpace() {
        // Same as clearAll here; real MMKV also empties the store but keeps its file's size.
        clearAll();
    }

    @Implementation
    protected String mmapID() {
        synchronized (ShadowMMKV.class) {
            return IDS.get(myHandle());
        }
    }
}
