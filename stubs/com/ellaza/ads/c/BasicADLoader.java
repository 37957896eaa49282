// Stand-in for BasicADLoader (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

/** Base of the SDK's loaders: a builder, and the loader of the last request. */
public abstract class BasicADLoader {
    protected ADLoader.Builder adLoaderBuilder;
    protected volatile ADLoader adLoader;

    /** Drops the last request and takes its shown ad off screen. */
    public boolean release() {
        ADLoader loader = adLoader;
        if (loader != null) {
            loader.release();
        }
        adLoader = null;
        return true;
    }
}
