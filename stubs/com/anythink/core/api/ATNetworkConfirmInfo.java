// Stand-in for ATNetworkConfirmInfo (TopOn/AnyThink core): a plain stand-in written from the app's callers.
package com.anythink.core.api;

/** Network details handed to a download-confirm callback. */
public class ATNetworkConfirmInfo {
}
