// Stand-in for PushManager (com.igexin.sdk, Getui push): a plain stand-in written from the app's callers.
package com.igexin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.UUID

/**
 * Push state kept on the device side: on/off, client id, alias and tags. initialize() makes
 * a client id and hands it to the registered GTIntentService, as a registration would; no
 * server is reached, so messages come only from whoever calls that service.
 */
class PushManager private constructor() {
    private var serviceClass: Class<out GTIntentService>? = null
    private var clientId: String? = null
    private var turnedOn = false

    var alias: String? = null
        private set
    var tags: Set<String> = emptySet()
        private set

    fun registerPushIntentService(context: Context, service: Class<out GTIntentService>) {
        serviceClass = service
    }

    fun initialize(context: Context) {
        turnedOn = true
        val cid = clientId ?: UUID.randomUUID().toString().replace("-", "").also { clientId = it }
        val app = context.applicationContext
        val service = serviceClass ?: return
        Handler(Looper.getMainLooper()).post {
            service.getDeclaredConstructor().newInstance().apply {
                attach(app)
                onReceiveClientId(this, cid)
                onReceiveOnlineState(this, true)
            }
        }
    }

    fun getClientid(context: Context): String? = clientId

    fun isPushTurnedOn(context: Context): Boolean = turnedOn

    fun turnOnPush(context: Context) {
        turnedOn = true
    }

    fun turnOffPush(context: Context) {
        turnedOn = false
    }

    fun bindAlias(context: Context, alias: String?, sn: String?): Boolean {
        this.alias = alias
        return true
    }

    fun unBindAlias(context: Context, alias: String?, isSeft: Boolean, sn: String?): Boolean {
        if (alias == null || alias == this.alias) this.alias = null
        return true
    }

    /** Replaces the tags; 0 means accepted. */
    fun setTag(context: Context, tags: Array<Tag>, sn: String?): Int {
        this.tags = tags.mapNotNull { it.name }.toSet()
        return 0
    }

    fun sendFeedbackMessage(context: Context, taskId: String?, messageId: String?, actionId: Int): Boolean {
        Log.d("PushManager", "feedback task=$taskId message=$messageId action=$actionId")
        return true
    }

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = instance
    }
}
