// Stand-in for LocalStore (mediation core, com.zaltelio): a plain stand-in written from the present simeng adapter's calls.
package com.zaltelio.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mediation's small key-value store (held in memory). */
public final class LocalStore {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private LocalStore() {
    }

    public static String getString(String key) {
        return VALUES.get(key);
    }

    public static void putString(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }
}
