// Stand-in for AdHandlerFactory (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.v.processor;

/** Makes the ad handlers of one ad source (app id); EMPTY stands for a source with none. */
public interface AdHandlerFactory {
    AdHandlerFactory EMPTY = new AdHandlerFactory() {
    };
}
