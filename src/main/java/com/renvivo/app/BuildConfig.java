package com.renvivo.app;

/** The build's constants; this is the release build of the parent app. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
