// Stand-in for AdSdkException (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.base.e;

public class AdSdkException extends Exception {
    public AdSdkException(String message) {
        super(message);
    }

    public AdSdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
