/*
 * Gives AMap a custom bubble for a bus marker: a padded white text view showing the marker's
 * title.
 */
package com.renvivo.app.ui.bus.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.renvivo.app.R
import com.renvivo.app.app.ext.dp

/** The bus marker's bubble: the teacher on board. */
class SchoolBusInfoWindowAdapter(private val context: Context) : AMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View = TextView(context).apply {
        setBackgroundResource(R.color.white)
        setPadding(8.dp, 4.dp, 8.dp, 4.dp)
        text = marker.title
    }

    /**
     * getInfoWindow already returns the whole bubble, so no separate contents view is given.
     */
    override fun getInfoContents(marker: Marker): View? = null
}
