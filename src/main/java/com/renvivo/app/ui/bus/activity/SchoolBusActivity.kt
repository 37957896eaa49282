/*
 * Shows one school bus on an AMap map and keeps its track up to date by polling. The bus list
 * request picks a bus, and updateSchoolBusTrack clears the map, drops a marker and, for buses
 * whose type is above 0, asks the view model for the driving track. The track observer appends
 * only unseen points, redraws the whole line through addPolylineInPlayGround and drawAMap, then
 * posts runnable two seconds later, which calls updateSchoolBusTrack again and so keeps the loop
 * going. Choosing another bus from the list screen restarts this cycle with a cleared map.
 */
package com.renvivo.app.ui.bus.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.app.isTeacherApp
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.bus.Location
import com.renvivo.app.data.model.bean.bus.SchoolBusModel
import com.renvivo.app.databinding.ActivitySchoolBusBinding
import com.renvivo.app.ui.bus.adapter.SchoolBusInfoWindowAdapter
import com.renvivo.app.ui.bus.vm.SchoolBusViewModel
import com.renvivo.base.ext.util.setOnClick

class SchoolBusActivity : BaseActivity<SchoolBusViewModel, ActivitySchoolBusBinding>(),
    View.OnClickListener {
    private val TAG = "SchoolBusActivity"
    /**
     * Single bus marker; null means the next drawAMap creates one instead of moving it.
     */
    private var marker: Marker? = null
    /**
     * Request code shared by the bus list navigation and onActivityResult; both must use the same
     * value.
     */
    private val schoolBusRouterRequestCode = 1000
    private val aMap: AMap by lazy { mBind.mapView.map }
    private var lastPolyline: Polyline? = null
    /**
     * Points from the latest track response that were not in allLocationList, i.e. the part still
     * to be drawn.
     */
    private val lastLocationList = arrayListOf<Location>()
    /**
     * Every track point already drawn, used to filter repeats out of each polling response.
     */
    private val allLocationList = arrayListOf<Location>()
    /**
     * All coordinates of the drawn line; drawAMap always redraws from this whole list.
     */
    private val allCorrectionLocation = arrayListOf<LatLng>()
    private var lastLocationAngle = 0f
    /**
     * True until the first track batch is drawn, so the camera centres only once and not on every
     * poll.
     */
    private var isFirst = true
    /**
     * Bus currently shown; read by the polling runnable, the click handlers and the info panel.
     */
    private var curSchoolBus: SchoolBusModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBind.mapView.onCreate(savedInstanceState)
        // 初始化def title
        getTitleBar()?.setTitle(R.string.title_school_bus)
        getTitleBar()?.setRightTitle(getString(R.string.title_school_bus_line))
        // The current list goes to the list screen, and its pick comes back through
        // onActivityResult.
        getTitleBar()?.setOnTitleBarListener(DefaultTitleBarListener(onRightClick = {
            navigation(
                "app/schoolBus/busList",
                schoolBusRouterRequestCode,
                "busList" to mViewModel.mSchoolBusList.value
            )
        }))
        val schoolBusInfoWindowAdapter = SchoolBusInfoWindowAdapter(this)
        aMap.setInfoWindowAdapter(schoolBusInfoWindowAdapter)
        // Returning true consumes marker taps, so AMap's default tap handling does not run.
        aMap.setOnMarkerClickListener {
            return@setOnMarkerClickListener true
        }
        setOnClick(mBind.layoutStatistics.ivCall, mBind.layoutStatistics.tvStatistics)
        mViewModel.getSchoolBusList()
    }

    override fun createObserver() {
        mViewModel.mSchoolBusList.observe(this) { schoolBus ->
            val model = mViewModel.getDefBus()
            if (schoolBus.isNotEmpty()) {
                curSchoolBus = model ?: schoolBus[0]
                updateSchoolBusTrack(model ?: schoolBus[0], true)
            } else {
                // An empty bus list shows the empty-list tip and starts no polling.
                updateTipInfo(4)
            }
        }
        mViewModel.mDrivingTrack.observe(this) { it ->
            launch(mViewModel) {
                val isEmpty = it.isNotEmpty()
                lastLocationList.clear()
                // Example: drawn A,B and a response A,B,C leave only C here, so C alone is
                // appended to the line.
                lastLocationList.addAll(it.filter {
                    !allLocationList.contains(it)
                })
                if (isEmpty) {
                    val sId = curSchoolBus?.busRouteID
                    val busRouteId = it[0].busRouteID
                    // Points for another route, e.g. from a request made before the bus changed,
                    // are ignored.
                    if (sId == busRouteId) {
                        if (lastLocationList.isNotEmpty()) {
                            allLocationList.addAll(lastLocationList)
                            addPolylineInPlayGround(
                                curSchoolBus?.teacherMobile ?: "",
                                curSchoolBus?.teacherName ?: "", lastLocationList.map {
                                    it.latLng = it.latLng
                                    it
                                }, isFirst
                            )
                            isFirst = false
                        } else {
                            // No new points shows the not-shown tip, but polling below still
                            // continues.
                            runOnUiThread { updateTipInfo(3) }
                        }
                    }
                }
                // Reposted after every response, so a new request goes out two seconds after each
                // answer.
                mBind.tvTip.postDelayed(runnable, 2000)
            }

        }
    }

    /**
     *更新当前单个校车的信息
     * @param schoolBusModel SchoolBusModel
     */
    private fun updateSchoolBusTrack(schoolBusModel: SchoolBusModel, isClearTrack: Boolean) {
        // Drops any pending poll so a bus switch or repeated call never leaves two loops running.
        mBind.tvTip.removeCallbacks(runnable)
        val trackId = schoolBusModel.trackId
        val busRouteId = schoolBusModel.busRouteID
        if (isClearTrack) {
            // Clearing the map removes the line and marker, so marker is reset and the line data
            // restarts.
            aMap.clear()
            marker = null
            allCorrectionLocation.clear()
            if (schoolBusModel.isEmptyAddress()) {
                // Returns before getDrivingTrack, so no polling starts for a bus without an
                // address.
                updateTipInfo(3)
                return
            } else {
                // Starts the line with the bus's own position so the map has a marker before any
                // track arrives.
                addPolylineInPlayGround(
                    schoolBusModel.teacherMobile ?: "",
                    schoolBusModel.teacherName ?: "",
                    listOf(Location(schoolBusModel.latLng)),
                    isFirst
                )
            }
        }
        // Tip code 1 shows the info panel for buses whose type is above 0, and code 2 shows the
        // time error tip.
        updateTipInfo(if (schoolBusModel.type > 0) 1 else 2)
        // 获取校车running track
        if (schoolBusModel.type > 0) {
            // Only this request feeds the track observer, so buses with type 0 or below are never
            // polled.
            mViewModel.getDrivingTrack(busRouteId ?: "", trackId ?: 0)// 加载历史信息
        }

    }

    /**
     * Run two seconds after each track response; it stops quietly if no bus is selected.
     */
    var runnable = Runnable {
        val model = curSchoolBus ?: return@Runnable
        updateSchoolBusTrack(model, false)
    }

    /**
     *更新当前的提示信息
     * @param type Int
     */
    private fun updateTipInfo(type: Int) {
        var schoolBus:SchoolBusModel? = null;
        when (type) {
            1 -> {
                mBind.tvTip.visibility = View.GONE
                //顶部信息
                schoolBus = curSchoolBus;
                // The panel is shown only when a current bus exists; otherwise it stays hidden.
                mBind.layoutStatistics.container.visibility = schoolBus?.let { View.VISIBLE } ?: View.GONE
                schoolBus?.run {
                    mBind.layoutStatistics.tvName.text =
                        getString(R.string.school_bus_contact_person, teacherName)
                    mBind.layoutStatistics.tvLine.text =
                        getString(R.string.school_bus_line, name)
                    mBind.layoutStatistics.tvPlateNumber.text =
                        getString(R.string.school_bus_plate_number, plateNumb)
                    mBind.layoutStatistics.ivAvatar.showAvatar(teacherAvatar)
                    mBind.layoutStatistics.tvStatistics.visibility =
                        if (isTeacherApp() && type > 0) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                mBind.layoutStatistics.container.visibility = View.GONE
                mBind.tvTip.visibility = View.VISIBLE
                mBind.tvTip.setText(R.string.school_bus_time_err)
            }
            // Code 3 is used both for a bus without an address and for a poll with no new points.
            3 -> {
                mBind.layoutStatistics.container.visibility = View.GONE
                mBind.tvTip.visibility = View.VISIBLE
                mBind.tvTip.setText(R.string.school_bus_not_show)
            }
            4->{
                mBind.layoutStatistics.container.visibility = View.GONE
                mBind.tvTip.visibility = View.VISIBLE
                mBind.tvTip.setText(R.string.school_bug_request_list_empty)
            }
        }
    }

    /**
     *追加轨迹点并绘制轨迹和Marker
     * @param teacherMobile String
     * @param teacherName String
     * @param locationList List<Location>
     * @param isFirst Boolean
     */
    private fun addPolylineInPlayGround(
        teacherMobile: String,
        teacherName: String,
        locationList: List<Location>,
        isFirst: Boolean
    ) {
        // Converts points and updates the shared coordinate list inside the view model's
        // coroutine, then switches to the UI thread because map calls must run there.
        launch(mViewModel) {
            val latLngList = arrayListOf<LatLng>()
            locationList.forEach {
                latLngList.add(it.latLng)
            }
            if (locationList.isNotEmpty()) {
                // Only the last point's angle is kept; a null angle becomes 0.
                lastLocationAngle = locationList[locationList.size - 1].angle?.toFloat() ?: 0f
            }
            allCorrectionLocation.addAll(latLngList)
            runOnUiThread {
                drawAMap(allCorrectionLocation, teacherName, teacherMobile, isFirst)
            }
        }
    }

    /**
     * Needs a non-empty segments list, since the marker and camera use its last element; both
     * callers pass at least one point.
     */
    private fun drawAMap(
        segments: List<LatLng>,
        teacherName: String,
        teacherMobile: String,
        isFirst: Boolean
    ) {
        var isFirst = isFirst
        // The new line is added before the old one is removed, so the track never disappears
        // between redraws.
        val polyline = aMap.addPolyline(
            PolylineOptions()
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .addAll(segments)
                .color(this.getColor(R.color.school_bus_track_line_color))
                .width(
                    getDp(5f)
                )
        )
        lastPolyline?.remove()
        lastPolyline = polyline

        marker?.let {
            it.position = segments[segments.size - 1]
        } ?: run {
            marker = aMap.addMarker(
                MarkerOptions()
                    .position(segments[segments.size - 1])
                    .anchor(
                        0.5F,
                        0.5f
                    )
                    .title(teacherName)
                    .snippet(teacherMobile)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
            )
            // A newly created marker, for example after a bus switch, forces the camera to move to
            // it.
            isFirst = true
        }
        // Shown on every redraw so the info window with the teacher's name and phone stays open.
        marker?.showInfoWindow()
        if (isFirst) {
            // Centres on the newest point at zoom level 16.
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    segments[segments.size - 1],
                    16f
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == schoolBusRouterRequestCode) {
            // Stops the old bus's polling before the newly chosen bus replaces it.
            mBind.tvTip.removeCallbacks(runnable)
            data?.getParcelableExtra<SchoolBusModel>("data")?.let {
                curSchoolBus = it
                updateSchoolBusTrack(it, true)
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivCall -> {
                curSchoolBus?.let {
                    // ACTION_VIEW on a tel: URI opens the dialer with the number without placing
                    // the call.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:${it.teacherMobile}")))
                }

            }
            R.id.tvStatistics -> {
                curSchoolBus?.let {
                    navigation(
                        "app/schoolBus/statistics",
                        "lineId" to it.busRouteID,
                        "type" to it.type,
                    )
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // MapView needs the activity's lifecycle calls forwarded to it, as in onCreate, onPause
        // and onDestroy.
        mBind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBind.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBind.mapView.onDestroy()
        // Removes the pending poll so runnable cannot run against the destroyed views.
        mBind.tvTip.removeCallbacks(runnable)
    }


}
