package com.ellaza.ads.v.policy.os;

import android.view.View;
import android.view.Window;

import com.ellaza.ads.base.e.AdSdkException;
import com.ellaza.ads.base.l.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class AndroidHackHelper {

    static final String TAG = "andhkHelper";

    /**
     * Treats the last root view in the hidden WindowManagerGlobal.mViews list as the top window.
     * Any failure, including an empty list (index -1), is rethrown as AdSdkException.
     */
    public static Window getTopWindow() throws AdSdkException {
        try {
            final Class clazz = Class.forName("android.view.WindowManagerGlobal");

            final Method method = clazz.getDeclaredMethod("getInstance");
            final Object global = method.invoke(null);

            final Field fieldAt = clazz.getDeclaredField("mViews");

            fieldAt.setAccessible(true);
            final ArrayList mViews = (ArrayList) fieldAt.get(global);

            return getWindowByView((View) mViews.get(mViews.size() - 1));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.toString());
            throw new AdSdkException("getTopWindow exception", e);
        }
    }

    /**
     * Get Window object from decorView.
     */
    public static Window getWindowByView2(View view) {

        // Unlike getWindowByView, this returns null instead of throwing when the field is missing
        // or not accessible.
        View decorView = view.getRootView();
        Class<?> decorClazz = decorView.getClass();
        Logger.i(TAG, "decor view class is " + decorClazz.getName());
        // A decor view declared as a member class reaches its window through the outer instance
        String fName = decorClazz.isMemberClass() ? "this$0" : "mWindow";
        try {
            Field field = decorClazz.getDeclaredField(fName);
            field.setAccessible(true);
            return (Window) field.get(decorView);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * getDeclaredField does not search superclasses, so the root view's own class must declare
     * mWindow. Otherwise this throws AdSdkException.
     */
    public static Window getWindowByView(View view) throws AdSdkException {

        try {
            final View decorView = view.getRootView();
            Logger.i(TAG, "Get window from view.getRootView()");
            /**
             * Get Window object from decorView.
             */
            final Field field = decorView.getClass().getDeclaredField("mWindow");
            if (field == null) {
                throw new AdSdkException("window not found");
            }
            field.setAccessible(true);
            return (Window) field.get(decorView);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, e.toString());
            throw new AdSdkException("getWindowByView onCatchException", e);
        }
    }

}
