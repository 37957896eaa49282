/*
 * Exposes a React Native module named VisibleRangeSelector. It opens a native screen for choosing
 * who can see a moment and returns the choice to JavaScript through a promise.
 * openSelectVisibleRange stores the caller's promise in mPromise, turns the optional previous
 * selection into a FilterData and navigates with request code 1003. The listener registered in
 * init later settles that same promise from onActivityResult, using createAttachmentResponse to
 * convert the returned FilterData. Only one pending call is tracked at a time, since a new call
 * replaces mPromise.
 */
package com.renvivo.app.app.react

import android.app.Activity
import android.content.Intent
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.data.model.bean.PublishMomentScope
import com.renvivo.app.ui.moment.FilterData
import com.renvivo.app.ui.moment.MomentFilterActivity
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

class VisibleRangeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Request code shared by the navigation call and onActivityResult; results carrying any other
     * code are ignored by this module.
     */
    private val REQUEST_CODE_VISIBLE_RANGE = 1003
    /**
     * Promise of the call currently waiting for the selector, or null when nothing is pending; the
     * listener uses null to ignore stray results.
     */
    private var mPromise: Promise? = null
    private val mActivityEventListener: ActivityEventListener =
        object : ActivityEventListener {
            override fun onActivityResult(
                activity: Activity,
                requestCode: Int,
                resultCode: Int,
                intent: Intent?
            ) {
                // The listener receives results for every activity started through this React
                // context, so without a pending promise there is nothing to settle.
                if (mPromise == null) {
                    return
                }
                if (requestCode == REQUEST_CODE_VISIBLE_RANGE) {
                    // Only RESULT_CANCELED and RESULT_OK settle the promise; on success the
                    // response map is wrapped in a one-element array before resolving.
                    when (resultCode) {
                        Activity.RESULT_CANCELED -> {
                            mPromise?.reject(
                                "E_FAILED_TO_SHOW", "VisibleRangeSelector was cancelled"
                            )
                        }
                        Activity.RESULT_OK -> {
                            // The selector returns its FilterData under the extra key
                            // visibleRange; a missing extra rejects rather than resolving with an
                            // empty selection.
                            val filterData = intent?.getParcelableExtra<FilterData>("visibleRange")
                            if( filterData == null){
                                mPromise?.reject("onActivityResult", "filterData == null")
                            }else{
                                val map = createAttachmentResponse(filterData)
                                val array=WritableNativeArray()
                                array.pushMap(map)
                                mPromise?.resolve(array)
                            }

                        }
                    }
                    // Cleared after every result for this module's request code.
                    mPromise = null
                }
            }

            override fun onNewIntent(intent: Intent) {}

        }

    init {
        // Registered once per module instance so that results of the navigation started in
        // openSelectVisibleRange reach mActivityEventListener.
        reactContext.addActivityEventListener(mActivityEventListener)
    }
    override fun getName(): String {
        return "VisibleRangeSelector"
    }

    @ReactMethod
    fun openSelectVisibleRange(options: ReadableMap? = null, promise: Promise) {
        val currentActivity: Activity? = currentActivity
        // Rejects before storing the promise, so a call without an activity never replaces a
        // pending one.
        if (currentActivity == null) {
            promise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist")
            return
        }
        mPromise = promise

        val filterData = FilterData()

        options?.let {
            var lastScope = PublishMomentScope.CLASSES.type
            var lastViewUsers: ReadableArray = WritableNativeArray()
            var lastViewUsersStr = ""

            if (it.hasKey("lastScope")) {
                lastScope=it.getInt("lastScope")
            }
            if (it.hasKey("lastViewUsers")) {
                lastViewUsers=it.getArray("lastViewUsers") ?: lastViewUsers
            }
            if (it.hasKey("lastViewUsersStr")) {
                lastViewUsersStr=it.getString("lastViewUsersStr").toString()
            }

            // Only the scope picks the chooser type; a lastScope matching none of the three types
            // leaves chooseType as FilterData created it.
            if (lastScope == PublishMomentScope.CLASSES.type) {
                filterData.chooseType = MomentFilterActivity.Type.TYPE_CHOOSE_CLASSES
                lastViewUsers.toArrayList().forEach {
                }
            } else if (lastScope == PublishMomentScope.STUDENTS.type) {
                filterData.chooseType = MomentFilterActivity.Type.TYPE_CHOOSE_STUDENT
            } else if (lastScope == PublishMomentScope.TEACHERS.type) {
                filterData.chooseType = MomentFilterActivity.Type.TYPE_CHOOSE_PUBLISH_TEACHER
            }
        }

        try {
            // Started with REQUEST_CODE_VISIBLE_RANGE so the listener can match the result; the
            // FilterData is passed under the key filterData.
            navigation(
                "app/moment/visibleRange", REQUEST_CODE_VISIBLE_RANGE, "filterData" to filterData
            )
        } catch (e: Exception) {
            // If navigation throws, no result will come back, so the promise is rejected and
            // cleared here.
            mPromise?.reject("E_FAILED_TO_SHOW", e)
            mPromise = null
        }

    }


    /**
     * Builds the map handed to JavaScript: scope, viewUsers holding the ids of the chosen entries,
     * and viewUsersStr holding their names joined by commas. Entries with a null id are skipped,
     * name included, and the comma test counts ids already pushed. For classes [(a, Class 1),
     * (null, X), (b, Class 2)] the result is viewUsers [a, b] and viewUsersStr "Class 1,Class 2".
     */
    private fun createAttachmentResponse(data: FilterData): WritableMap {
        val map = WritableNativeMap()


        val nameStr: StringBuilder = StringBuilder()

        val tagsArray = WritableNativeArray()

        when (data.chooseType) {
            MomentFilterActivity.Type.TYPE_CHOOSE_CLASSES -> {
                map.putInt("scope",PublishMomentScope.CLASSES.type)
                data.classes.forEachIndexed { index, departmentsResponse ->
                    departmentsResponse.id?.let {
                        if (tagsArray.size() == 0) {
                            nameStr.append(departmentsResponse.name)
                        } else {
                            nameStr.append("," + departmentsResponse.name)
                        }
                        tagsArray.pushString(it)
                    }
                }
                map.putArray("viewUsers", tagsArray)
                map.putString("viewUsersStr", nameStr.toString())

            }
            MomentFilterActivity.Type.TYPE_CHOOSE_PUBLISH_TEACHER -> {
                map.putInt("scope",PublishMomentScope.TEACHERS.type)
                data.publisherTeacher.forEachIndexed { index, teacher ->
                    teacher.id?.let {
                        if (tagsArray.size() == 0) {
                            nameStr.append(teacher.name)
                        } else {
                            nameStr.append("," + teacher.name)
                        }
                        tagsArray.pushString(it)
                    }
                }
                map.putArray("viewUsers", tagsArray)
                map.putString("viewUsersStr", nameStr.toString())

            }
            MomentFilterActivity.Type.TYPE_CHOOSE_STUDENT -> {
                map.putInt("scope",PublishMomentScope.STUDENTS.type)
                data.students.forEachIndexed { index, studentBean ->
                    studentBean.id?.let {
                        if (tagsArray.size() == 0) {
                            nameStr.append(studentBean.name)
                        } else {
                            nameStr.append("," + studentBean.name)
                        }
                        tagsArray.pushString(it)
                    }
                }
                map.putArray("viewUsers", tagsArray)
                map.putString("viewUsersStr", nameStr.toString())
            }
            else -> {
                // Any other chooser type reports the classes scope with the single id "0" and an
                // empty name string.
                map.putInt("scope",PublishMomentScope.CLASSES.type)
                tagsArray.pushString("0")
                map.putArray("viewUsers",tagsArray)
                map.putString("viewUsersStr","")
            }
        }

        return map
    }

}
