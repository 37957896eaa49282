// Stand-in for VideoConfig (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.c;

public class VideoConfig {
    public static final VideoConfig DEFAULT = new VideoConfig();
}
