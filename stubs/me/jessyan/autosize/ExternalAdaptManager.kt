// Stand-in for AndroidAutoSize's ExternalAdaptManager (me.jessyan.autosize): written from the app's callers.
package me.jessyan.autosize

/** The activities (often of other libraries) that keep the system density. */
class ExternalAdaptManager internal constructor() {
    private val cancelled = HashSet<String>()

    fun addCancelAdaptOfActivity(activityClass: Class<*>): ExternalAdaptManager = apply {
        cancelled.add(activityClass.name)
    }

    fun isCancelAdapt(activityClass: Class<*>): Boolean = activityClass.name in cancelled
}
