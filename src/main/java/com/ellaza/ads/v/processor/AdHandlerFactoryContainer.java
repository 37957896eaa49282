package com.ellaza.ads.v.processor;

import com.ellaza.ads.base.l.Logger;
import com.ellaza.ads.v.processor.api.APIAdHandlerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class AdHandlerFactoryContainer {

    static Map<Integer, AdHandlerFactory> gAdHandlerFactoryMapping = new ConcurrentHashMap<>();
    static final String TAG = "AHRFCYC";
    static AtomicBoolean called = new AtomicBoolean();

    /**
     * Never returns null: ids with no registered factory get AdHandlerFactory.EMPTY.
     */
    public static AdHandlerFactory find(int appId) {
        final AdHandlerFactory f = gAdHandlerFactoryMapping.get(appId);
        return f == null ? AdHandlerFactory.EMPTY : f;
    }

    public static void register() {
        Logger.i(TAG, "register enter , cr = " + called.get());
        // compareAndSet lets only one call register, even when several threads call at once.
        if (called.compareAndSet(false, true)) {
            Logger.i(TAG, "push to container");

            int appId = 22;

            gAdHandlerFactoryMapping.put(appId, new APIAdHandlerFactory());
        }
    }

    /**
     * Keeps the first entry for an id. When prepare is false or instantiation fails, EMPTY is
     * stored, and that blocks any later factory for the same id.
     */
    static void registerInner(boolean prepare, int appId, Class<? extends AdHandlerFactory> clazz) {
        if (!gAdHandlerFactoryMapping.containsKey(appId)) {
            AdHandlerFactory factory = null;
            if (prepare) {
                try {
                    factory = clazz.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (factory == null) {
                factory = AdHandlerFactory.EMPTY;
            }
            gAdHandlerFactoryMapping.put(appId, factory);
        }
    }


}
