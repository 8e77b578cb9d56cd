/*
 * Supplies the rows of a departure list widget. On creation the factory registers itself as the
 * presenter's view. It then receives departures through showDepartures into its list field and
 * builds one row layout per departure in getViewAt. getCount reads the same field, so the rows
 * always reflect whatever the presenter last delivered. Each row's click carries the presenter's
 * selected station as a fill-in extra.
 */
package de.belsanex.busguide.widget.departure

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import de.belsanex.busguide.R
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.routeselection.TransportTypeUtils
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.TransportType
import de.belsanex.busguide.routeselection.search.TripDateUtils

import app.util.cache.CollectionUtils

class DepartureWidgetRemoteViewsFactory(val context: Context, val presenter: DepartureWidgetPresenter) : RemoteViewsService.RemoteViewsFactory, DepartureWidgetPresenter.View {
    /**
     * Starts empty, so getCount is zero until showDepartures runs; it is replaced as a whole,
     * never changed in place.
     */
    private var list: List<Departure> = listOf()

    /**
     * Ids are positions, so position 3 keeps id 3 even if a different departure moves there.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getLoadingView(): RemoteViews = RemoteViews(context.packageName, R.layout.widget_loading)

    override fun getViewAt(position: Int): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.widget_departure_item)

        // With no departures, the bare item layout is returned unfilled.
        if (list.isEmpty()) return remoteView

        val item = list[position]
        val originalDepartureDate = item.departureDate
        val delayedDepartureDate = item.expectedDepartureDate

        // Delay info is hidden on every row; the shown time comes only from realDepartureDate.
        remoteView.setViewVisibility(R.id.delayInfo, View.GONE)

        remoteView.setTextViewText(R.id.departureDate, TripDateUtils.getTimeFormat(item.realDepartureDate))
        remoteView.setImageViewResource(android.support.v4.R.id.icon, TransportTypeUtils.getIconForPartialRoute(item.type))
        remoteView.setTextViewText(de.ivanto.bogestra.R.id.name, item.shortName)
        remoteView.setTextViewText(R.id.destination, item.destination)

        val platform = item.platform
        if (!TextUtils.isEmpty(platform)) {
            remoteView.setViewVisibility(R.id.platform, View.VISIBLE)
            // Text already containing "Gleis" or "Steig" is shown as is. Otherwise Bus and
            // RegioBus use the bus stop format and all other types use the platform format; for
            // example, "3" on a bus fills title_bus_stop_format with "3".
            if (platform.contains("Gleis") || platform.contains("Steig")) {
                remoteView.setTextViewText(R.id.platform, platform)
            } else if (item.type == TransportType.Bus.value || item.type == TransportType.RegioBus.value) {
                remoteView.setTextViewText(R.id.platform, context.getString(R.string.title_bus_stop_format, platform))
            } else {
                remoteView.setTextViewText(R.id.platform, context.getString(R.string.title_platform_format, platform))
            }
        } else {
            // An empty or null platform blanks the text but leaves the view's visibility as it
            // was.
            remoteView.setTextViewText(R.id.platform, "")
        }

        remoteView.setViewVisibility(R.id.warning, if (CollectionUtils.isNotEmpty(item.warnings)) View.VISIBLE else View.GONE)

        // With no station selected, no fill-in intent is attached to the row.
        val station = presenter.selectedStation()
        if (station.isPresent) {
            val fillIntent = Intent()
            fillIntent.putExtra("STATION", station.get())
            remoteView.setOnClickFillInIntent(R.id.widgetItemContainer, fillIntent)
        }

        return remoteView
    }

    override fun getCount(): Int = list.size

    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = true

    fun load(station: Station) {
        presenter.load(station)
    }

    override fun onCreate() {
        // This registration is what lets the presenter call showDepartures, so it has to come
        // before any load.
        presenter.setView(this)
    }

    override fun onDataSetChanged() {
        val identity = Binder.clearCallingIdentity()
        Binder.restoreCallingIdentity(identity)
    }

    override fun onDestroy() {
        presenter.destroy()
    }

    override fun showDepartures(list: List<Departure>) {
        // Only stores the list; rows change when the host next calls getCount and getViewAt.
        this.list = list
    }

}
