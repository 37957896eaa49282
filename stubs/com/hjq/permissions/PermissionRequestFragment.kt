// Part of the XXPermissions stand-in (com.hjq.permissions): the headless fragment that asks the system.
package com.hjq.permissions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for the all-files-access page (if [KEY_SPECIAL]) and then the runtime permissions; removes itself when done. */
class PermissionRequestFragment : Fragment() {

    private var onDone: (() -> Unit)? = null

    private val runtimeLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        finish()
    }

    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        askRuntime()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onDone == null) {
            // Re-created by the system without a caller: nothing to answer.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        if (savedInstanceState != null) return
        val special = requireArguments().getBoolean(KEY_SPECIAL)
        if (special && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            )
            try {
                settingsLauncher.launch(intent)
            } catch (e: Exception) {
                askRuntime()
            }
        } else {
            askRuntime()
        }
    }

    private fun askRuntime() {
        val names: Array<String> = requireArguments().getStringArray(KEY_PERMISSIONS)?.filterNotNull()?.toTypedArray() ?: emptyArray()
        if (names.isEmpty()) finish() else runtimeLauncher.launch(names)
    }

    private fun finish() {
        val done = onDone
        onDone = null
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        done?.invoke()
    }

    companion object {
        private const val KEY_PERMISSIONS = "permissions"
        private const val KEY_SPECIAL = "special"

        internal fun launch(activity: FragmentActivity, permissions: List<String>, special: Boolean, onDone: () -> Unit) {
            val fragment = PermissionRequestFragment()
            fragment.arguments = Bundle().apply {
                putStringArray(KEY_PERMISSIONS, permissions.toTypedArray())
                putBoolean(KEY_SPECIAL, special)
            }
            fragment.onDone = onDone
            activity.supportFragmentManager.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss()
        }
    }
}
