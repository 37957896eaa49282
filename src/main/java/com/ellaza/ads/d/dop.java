/*
 * Turns on the SDK's debug mode when a debug-init broadcast arrives from a sender holding the DUMP
 * permission, but only once the core is ready, then replies with a status string. startReceiver
 * must run first; the static field makes repeat calls register nothing new.
 */
package com.ellaza.ads.d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.ellaza.ads.c.ADClientContext;
import com.ellaza.ads.v.policy.SIndexInit;
import com.ellaza.ads.x.SIndexNative;

public class dop extends BroadcastReceiver {
    final static String ACTION_OPEN = "kdsdk.INIT_DEBUG";
    static dop debugOpener;

    public static void startReceiver(Context context) {
        try {
            if (debugOpener == null) {
                debugOpener = new dop();
                IntentFilter iit = new IntentFilter();
                iit.addAction(ACTION_OPEN);
                // Only senders granted the DUMP permission can deliver this action to the
                // receiver.
                context.registerReceiver(debugOpener, iit, android.Manifest.permission.DUMP, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (ACTION_OPEN.equals(intent.getAction())) {
                boolean isCoreRealy = ADClientContext.isCoreReady();

                boolean initDebugResult = false;
                if (isCoreRealy) {
                    // A nonzero pointer means native debug is already set up, so initDebug is
                    // skipped and the result counts as true.
                    if (SIndexNative.sDebugPtr == 0) {
                        initDebugResult = ADClientContext.getSdkCore().initDebug(context);
                    } else {
                        initDebugResult = true;
                    }
                    SIndexInit.initDebug();
                    dre.startReceiver(context);
                }

                String msg = "isCoreRealy = " + isCoreRealy + ", initDebugResult = " + initDebugResult + ", debugPtr = " + SIndexNative.sDebugPtr;
                Log.i("dop", msg);
                // The reply reaches the sender only for an ordered broadcast.
                setResultData(msg);
            } else {
                setResultData("what happend!!");
            }
        }
    }
}
