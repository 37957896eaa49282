/*
 * Drives the school-bus map screen and the trip statistics screen against the signed-in test back
 * end under Robolectric. The map's markers and polylines are read straight from private fields of
 * the AMap instance. The first test follows one running bus as its track polyline grows poll by
 * poll. It then checks the contact row and its dial intent, and feeds other line choices in
 * through the activity-result path while watching the tip text. The second test waits for the
 * statistics list to hold two rows and reads the first one.
 */
package com.renvivo.app.imbus

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polyline
import com.renvivo.app.R
import com.renvivo.app.data.model.bean.bus.SchoolBusModel
import com.renvivo.app.ui.bus.activity.SchoolBusActivity
import com.renvivo.app.ui.bus.activity.SchoolBusStatisticsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchoolBusTest {

    /**
     * Reads a private list field of AMap by reflection and casts it unchecked: a wrong field name
     * throws at once, while a wrong T only fails when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> AMap.items(name: String) = AMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as List<T>

    @Test
    fun theMarkerFollowsTheGrowingTrackAndTheTipsTellTheBusState() {
        ImBusTestServer.signIn()
        val activity = Robolectric.buildActivity(SchoolBusActivity::class.java).setup().get()
        val map = activity.findViewById<MapView>(R.id.mapView).map
        val tip = { activity.findViewById<TextView>(R.id.tvTip).text.toString() }
        // Counts the points of the newest polyline, or 0 before any exists, so the loop can wait
        // for each added track point in turn.
        val points = { map.items<Polyline>("polylines").lastOrNull()?.points?.size ?: 0 }
        // The running bus: its position, then one track point more per 2 s poll (five recorded).
        for (expected in 2..6) {
            waitUntil { points() == expected }
            // Moves on by the poll interval so the next poll can add the next point; with no move
            // the count would never reach the next expected value.
            passTime(2)
        }
        // After the last poll the one marker sits on the bus's latest recorded position.
        assertEquals(LatLng(39.9087, 116.3975), map.items<Marker>("markers").single().position)
        assertEquals("联系人：王老师", activity.findViewById<TextView>(R.id.tvName).text.toString())
        activity.findViewById<View>(R.id.ivCall).performClick()
        assertEquals("tel:13800000002", shadowOf(activity).nextStartedActivity.dataString)
        waitUntil { tip() == "暂未获取到校车位置" } // a poll with nothing new

        val other = SchoolBusModel("b2", type = 0, name = "2 号线", latitude = 39.915, longitude = 116.404)
        // Request code 1000 with a SchoolBusModel under "data" is how a line choice reaches the
        // screen; this line has coordinates but type 0, so its marker moves while the tip reports
        // the bus is out of service hours.
        shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_OK, Intent().putExtra("data", other))
        waitUntil { map.items<Marker>("markers").singleOrNull()?.position == LatLng(39.915, 116.404) }
        assertEquals("当前不在校车运行时间", tip())
        // A type-1 line with no coordinates clears the marker and gives the no-position tip,
        // synchronously, so no wait is needed.
        shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_OK, Intent().putExtra("data", SchoolBusModel("b3", type = 1)))
        assertEquals("暂未获取到校车位置", tip())
        assertEquals(0, map.items<Marker>("markers").size)
        // Setting an empty line list straight on the view model is enough to reach the no-lines
        // tip.
        activity.mViewModel.mSchoolBusList.value = arrayListOf()
        assertEquals("暂无校车线路", tip())
    }

    @Test
    fun statisticsListTheTripsChildren() {
        ImBusTestServer.signIn()
        val intent = Intent().putExtra("lineId", "b1").putExtra("type", 1)
        val activity = Robolectric.buildActivity(SchoolBusStatisticsActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        // Measuring and laying the list out creates its view holders; without this
        // findViewHolderForAdapterPosition returns null.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1000) }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("小明 已上车", "${row.findViewById<TextView>(R.id.tvName).text} ${row.findViewById<TextView>(R.id.tvStatus).text}")
    }
}
