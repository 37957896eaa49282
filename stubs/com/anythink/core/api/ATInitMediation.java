// Stand-in for ATInitMediation (TopOn/AnyThink core): a plain stand-in written from the app's callers.
package com.anythink.core.api;

import java.util.Map;

public abstract class ATInitMediation {
    /** The int under key, from a number or a numeric string; defaultValue otherwise. */
    public static int getIntFromMap(Map<String, Object> map, String key, int defaultValue) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }
}
