// Stand-in for APIAdHandlerFactory (Simeng SDK remainder, com.ellaza.ads): a plain stand-in written from the present files' calls.
package com.ellaza.ads.v.processor.api;

import com.ellaza.ads.v.processor.AdHandlerFactory;

/** The handler factory of the SDK's own API ad source. */
public class APIAdHandlerFactory implements AdHandlerFactory {
}
