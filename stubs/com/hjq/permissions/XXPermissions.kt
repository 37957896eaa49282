// Stand-in for XXPermissions (com.hjq.permissions): a small working replacement written from the app's callers.
package com.hjq.permissions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Asks Android for permissions and answers through [OnPermissionCallback]. */
class XXPermissions private constructor(private val context: Context) {

    private val permissions = LinkedHashSet<String>()
    private var interceptor: OnPermissionInterceptor? = null

    fun permission(permission: String): XXPermissions = apply { permissions.add(permission) }

    fun permission(permissions: Array<String>): XXPermissions = apply { this.permissions.addAll(permissions) }

    fun permission(permissions: List<String>): XXPermissions = apply { this.permissions.addAll(permissions) }

    fun interceptor(interceptor: OnPermissionInterceptor?): XXPermissions = apply { this.interceptor = interceptor }

    fun request(callback: OnPermissionCallback?) {
        val requested = permissions.toList()
        // An empty request just returns here, with no callback and no exception, and the manifest
        // is never checked; the public XXPermissions checks both the empty list and the manifest
        // declarations in debug mode, and throws there.
        if (requested.isEmpty()) return
        val activity = findActivity(context)
        if (requested.all { isGranted(context, it) }) {
            callback?.onGranted(requested.toMutableList(), true)
            return
        }
        if (activity !is FragmentActivity || activity.isFinishing || activity.isDestroyed ||
            activity.supportFragmentManager.isStateSaved
        ) {
            Log.w(TAG, "no resumed FragmentActivity to ask for $requested")
            deliver(null, requested, callback)
            return
        }
        val missing = requested.filter { !isGranted(activity, it) }
        interceptor?.onRequestStart(activity, missing)
        PermissionRequestFragment.launch(activity, missing.flatMap { systemNames(it) }.distinct(), missing.any { it == Permission.MANAGE_EXTERNAL_STORAGE && isSpecial(it) }) {
            interceptor?.onRequestEnd(activity, missing)
            deliver(activity, requested, callback)
        }
    }

    private fun deliver(activity: Activity?, requested: List<String>, callback: OnPermissionCallback?) {
        val granted = requested.filter { isGranted(context, it) }
        val denied = requested.filter { it !in granted }
        if (granted.isNotEmpty()) callback?.onGranted(granted.toMutableList(), denied.isEmpty())
        if (denied.isNotEmpty()) {
            val never = activity != null && denied.any { p ->
                !isSpecial(p) && systemNames(p).any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            }
            callback?.onDenied(denied.toMutableList(), never)
        }
    }

    companion object {
        private const val TAG = "XXPermissions"

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean =
            permissions.all { isGranted(context, it) }

        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val special = permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            val uri = Uri.parse("package:" + context.packageName)
            val intent = if (special) Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                (findActivity(context) ?: context).startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.w(TAG, "no settings page for $permissions", e)
            }
        }

        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: Array<String>) =
            startPermissionActivity(context, permissions.toList())

        private fun isGranted(context: Context, permission: String): Boolean {
            if (permission == Permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With no external volume mounted (a JVM host) Environment cannot tell; the permission answers.
                return try {
                    Environment.isExternalStorageManager()
                } catch (e: RuntimeException) {
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                }
            }
            return systemNames(permission).all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }

        private fun isSpecial(permission: String) =
            permission == Permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        /** The runtime permissions that stand for [permission] on this Android version (empty: nothing to ask). */
        private fun systemNames(permission: String): List<String> {
            val sdk = Build.VERSION.SDK_INT
            return when (permission) {
                Permission.MANAGE_EXTERNAL_STORAGE ->
                    if (sdk >= Build.VERSION_CODES.R) emptyList()
                    else listOf(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                Permission.WRITE_EXTERNAL_STORAGE ->
                    if (sdk >= Build.VERSION_CODES.Q) emptyList() else listOf(permission)
                Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO ->
                    if (sdk >= Build.VERSION_CODES.TIRAMISU) listOf(permission) else listOf(Permission.READ_EXTERNAL_STORAGE)
                else -> listOf(permission)
            }
        }

        internal fun findActivity(context: Context?): Activity? {
            var c = context
            while (c != null) {
                if (c is Activity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
