// Stand-in for ATAppDownloadListener (TopOn/AnyThink): the app only ever clears it (passes null).
package com.anythink.core.api;

public interface ATAppDownloadListener {
}
