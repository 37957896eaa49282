// Stand-in for ATAdSourceStatusListener (TopOn/AnyThink core): the app only ever clears it (passes null).
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
}
