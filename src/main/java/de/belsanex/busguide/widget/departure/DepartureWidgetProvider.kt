/*
 * Implements the home-screen widget that lists nearby stations and the departures of the chosen
 * one, by reacting to broadcasts and pushing RemoteViews to every instance. Callers use the two
 * companion functions to broadcast station lists or departure state back to this provider.
 * onReceive rebuilds a fresh RemoteViews for each of those and for station taps and refresh taps.
 * Station taps call presenter.load and refresh taps call presenter.reload. onUpdate wires the list
 * adapter (DepartureWidgetRemoteViewsService), the empty view and all click PendingIntents.
 * notifyAppWidgetViewDataChanged then makes the list re-query its rows after each state change.
 */
package de.belsanex.busguide.widget.departure

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.support.v4.app.TaskStackBuilder
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.RemoteViews
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.DistanceUtil
import timber.log.Timber
import java.io.Serializable
import java.util.HashMap
import javax.inject.Inject

class DepartureWidgetProvider : AppWidgetProvider() {
    /**
     * Android creates providers through the no-argument constructor, so the presenter is
     * field-injected from the root component in init, which runs before any callback below uses
     * it.
     */
    @Inject
    lateinit var presenter: DepartureWidgetPresenter

    init {
        AppController.getInstance().rootComponent().inject(this)
    }

    companion object {
        /**
         * Extra keys shared by the broadcasts this class sends to itself and reads back in
         * onReceive.
         */
        private const val INDEX = "INDEX"
        private const val IS_LOADING = "IS_LOADING"
        private const val IS_EMPTY = "IS_EMPTY"
        private const val STATIONS = "STATIONS"

        /**
         * Custom actions; every broadcast that carries them also sets an explicit component, so
         * only this provider receives it.
         */
        private const val ACTION_UPDATE_STATIONS = "de.ivanto.bogestra.UPDATE_STATIONS"
        private const val ACTION_SELECT_STATION = "de.ivanto.bogestra.SELECT_STATION"
        private const val ACTION_UPDATE_DEPARTURES = "de.ivanto.bogestra.UPDATE_DEPARTURES"
        private const val ACTION_RELOAD = "de.ivanto.bogestra.RELOAD"
        /**
         * SHOW_DEPARTURE_MONITOR is put as a true extra on the MainActivity intent opened from the
         * label or empty text.
         */
        const val SHOW_DEPARTURE_MONITOR = "SHOW_DEPARTURE_MONITOR"
        const val STATION = "STATION"

        /**
         * Fixed request codes keep the label, refresh and item PendingIntents apart; station taps
         * use their slot index (0, 1, 2…) as request code instead.
         */
        private const val REQUEST_CODE_ON_LABEL_CLICK = 544
        private const val REQUEST_CODE_ON_REFRESH_CLICK = 677
        private const val REQUEST_CODE_ON_ITEM_CLICK = 753

        /**
         * Reports departure state; onReceive turns it into loading, empty-text and list visibility
         * under ACTION_UPDATE_DEPARTURES.
         */
        fun sendRefreshDepartures(context: Context, isEmpty: Boolean, isLoading: Boolean) {
            Timber.d("sendRefreshDepartures -> isLoading: $isLoading")
            val intent = Intent(ACTION_UPDATE_DEPARTURES)
            intent.putExtra(IS_LOADING, isLoading)
            intent.putExtra(IS_EMPTY, isEmpty)
            intent.component = ComponentName(context, DepartureWidgetProvider::class.java)
            context.sendBroadcast(intent)
        }

        fun sendRefreshStations(context: Context, stations: List<StationWidget>, isLoading: Boolean) {
            Timber.d("sendRefreshStations -> isLoading: $isLoading, stations: ${stations.size}")
            val intent = Intent(ACTION_UPDATE_STATIONS)
            intent.component = ComponentName(context, DepartureWidgetProvider::class.java)
            intent.putExtra(IS_LOADING, isLoading)
            // The runtime list must itself be Serializable, as ArrayList is, or this cast throws
            // ClassCastException; every StationWidget must be serializable too.
            intent.putExtra(STATIONS, stations as Serializable)
            context.sendBroadcast(intent)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super still dispatches the standard widget broadcasts to onUpdate, onEnabled, onDisabled
        // and onDeleted; the custom actions are handled in the when block.
        super.onReceive(context, intent)
        val action = intent.action
        val manager = AppWidgetManager.getInstance(context)
        val name = ComponentName(context, DepartureWidgetProvider::class.java)
        val appWidgetIds = manager.getAppWidgetIds(name)
        val remote = RemoteViews(context.packageName, R.layout.widget_departures)
        val hasPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val isLocationEnabled = isLocationEnable(context)
        val isLoading = intent.getBooleanExtra(IS_LOADING, false)
        Timber.d("onReceive $action -> hasPermission: $hasPermission, isLocationEnabled: $isLocationEnabled, isLoading: $isLoading")
        // Without location permission or with location off, both the station row and the list are
        // hidden by default; the branches below may override this.
        remote.setViewVisibility(R.id.widgetStations, if (hasPermission && isLocationEnabled) View.VISIBLE else View.GONE)
        remote.setViewVisibility(R.id.widgetDepartureListView, if (hasPermission && isLocationEnabled) View.VISIBLE else View.GONE)

        // The empty text is chosen in order: blank while loading, then missing permission, then
        // location off, then no result. Example: permission granted, location off, not loading
        // gives the enable-GPS text.
        val emptyString = if (isLoading) ""
        else if (!hasPermission) context.getString(R.string.title_enable_location_permission)
        else if (!isLocationEnabled) context.getString(R.string.title_enable_gps)
        else context.getString(R.string.title_no_result)
        remote.setTextViewText(android.R.id.empty, emptyString)

        when (action) {
            ACTION_UPDATE_STATIONS -> {
                // Unchecked cast; the extra is the list written by sendRefreshStations.
                val stations = intent.getSerializableExtra(STATIONS) as List<StationWidget>
                val isEmpty = stations.isEmpty()
                Timber.d("ACTION_UPDATE_STATIONS -> stationIsEmpty: $isEmpty, isLoading: $isLoading")
                // An empty station list hides both views even when permission and location are
                // fine.
                remote.setViewVisibility(R.id.widgetStations, if (isEmpty) View.GONE else View.VISIBLE)
                remote.setViewVisibility(R.id.widgetDepartureListView, if (isEmpty) View.GONE else View.VISIBLE)
                initLoadingView(remote, intent)
                // While loading, emptyString is blank, so the empty view stays hidden instead of
                // flashing a message.
                setEmptyView(remote, if (isEmpty) emptyString else "")
                // Station i fills the layout slot named station_<i>; see updateStation.
                for ((i, s) in (stations.withIndex())) {
                    updateStation(context, remote, s.station, s.selected, i)
                }
                // Updating by ComponentName pushes these views to all instances, and the notify
                // call makes the list adapter reload its rows.
                manager.updateAppWidget(name, remote)
                manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetDepartureListView)
            }
            ACTION_SELECT_STATION -> {
                val station = intent.getSerializableExtra(STATION) as Station
                // A missing index defaults to 0.
                val index = intent.getIntExtra(INDEX, 0)
                presenter.load(station)
                // Disables only the tapped slot, matching setEnabled(!selected) in updateStation.
                // Example: index 1 gives station_0 enabled, station_1 disabled, station_2 enabled.
                remote.setBoolean(R.id.station_0, "setEnabled", index != 0)
                remote.setBoolean(R.id.station_1, "setEnabled", index != 1)
                remote.setBoolean(R.id.station_2, "setEnabled", index != 2)
                manager.updateAppWidget(name, remote)
            }
            ACTION_UPDATE_DEPARTURES -> {
                // A missing IS_EMPTY extra counts as empty, which hides the list.
                val isEmpty = intent.getBooleanExtra(IS_EMPTY, true)
                Timber.d("ACTION_UPDATE_DEPARTURES -> isEmpty: $isEmpty, isLoading: $isLoading, appWidgetIds.size ${appWidgetIds.size}")
                initLoadingView(remote, intent)
                setEmptyView(remote, if (isEmpty) emptyString else "")
                remote.setViewVisibility(R.id.widgetDepartureListView, if (isEmpty) View.GONE else View.VISIBLE)
                manager.updateAppWidget(name, remote)
                manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetDepartureListView)
            }
            ACTION_RELOAD -> {
                presenter.reload()
                // Both views stay hidden until the next station or departure broadcast shows them
                // again.
                remote.setViewVisibility(R.id.widgetStations, View.GONE)
                remote.setViewVisibility(R.id.widgetDepartureListView, View.GONE)
                manager.updateAppWidget(name, remote)
                manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetDepartureListView)
            }
        }
    }

    private fun initLoadingView(remote: RemoteViews, intent: Intent) {
        // Unlike onReceive, a missing IS_LOADING extra defaults to true here, so the spinner
        // shows.
        val isLoading = intent.getBooleanExtra(IS_LOADING, true)
        remote.setViewVisibility(R.id.widgetLoading, if (isLoading) View.VISIBLE else View.GONE)
    }

    private fun isLocationEnable(context: Context) : Boolean {
        return try {
            // A LOCATION_MODE setting that cannot be found is treated as location disabled.
            val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            mode != Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    private fun setEmptyView(remote: RemoteViews, emptyString: String) {
        // A blank string hides the empty view rather than showing an empty label.
        if (emptyString.isNotEmpty()) {
            remote.setTextViewText(android.R.id.empty, emptyString)
            remote.setViewVisibility(android.R.id.empty, View.VISIBLE)
        } else remote.setViewVisibility(android.R.id.empty, View.GONE)
    }

    private fun updateStation(context: Context, remoteViews: RemoteViews, station: Station, selected: Boolean, index: Int) {
        // View ids are looked up by name at runtime; getIdentifier returns 0 when no such id
        // exists.
        val stationId = context.resources.getIdentifier("station_$index", "id", context.packageName)
        val stationIcon = context.resources.getIdentifier("station_${index}_icon", "id", context.packageName)
        val stationTitle = context.resources.getIdentifier("station_${index}_title", "id", context.packageName)
        val stationDistance = context.resources.getIdentifier("station_${index}_distance", "id", context.packageName)
        // The selected station is shown disabled, and the other slots enabled.
        remoteViews.setBoolean(stationId, "setEnabled", !selected)
        remoteViews.setTextViewText(stationTitle, station.name)
        val formattedDist = DistanceUtil.getFormat(station.distance)
        remoteViews.setTextViewText(stationDistance, formattedDist)
        remoteViews.setImageViewResource(stationIcon, if (station.isAccessible) R.drawable.haltestelle_accessible else R.drawable.icon_stop)
        val selectStationIntent = Intent(context, DepartureWidgetProvider::class.java)
        selectStationIntent.putExtra(STATION, station)
        selectStationIntent.putExtra(INDEX, index)
        selectStationIntent.action = ACTION_SELECT_STATION
        // The intents of different slots differ only in extras, so the index as request code keeps
        // one PendingIntent per slot; FLAG_UPDATE_CURRENT swaps in the latest station for that
        // slot.
        val pendingIntent = PendingIntent.getBroadcast(context, index, selectStationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(stationId, pendingIntent)
    }

    /**
     * Builds the full view tree for each widget id; widgetMap is filled but not read in this
     * method.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val widgetMap = HashMap<Int, RemoteViews>()
        for (appWidgetId in appWidgetIds) {
            val view = RemoteViews(context.packageName, R.layout.widget_departures)

            val listViewIntent = Intent(context, DepartureWidgetRemoteViewsService::class.java)
            // The list rows come from DepartureWidgetRemoteViewsService; the list itself shows
            // android.R.id.empty whenever its adapter has no items.
            view.setRemoteAdapter(R.id.widgetDepartureListView, listViewIntent)
            view.setEmptyView(R.id.widgetDepartureListView, android.R.id.empty)

            val labelOnClickIntent = Intent(context, MainActivity::class.java)
            labelOnClickIntent.putExtra(SHOW_DEPARTURE_MONITOR, true)
            val labelOnClickPendingIntent = PendingIntent.getActivity(context, REQUEST_CODE_ON_LABEL_CLICK, labelOnClickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            view.setOnClickPendingIntent(R.id.widgetDepartureLabel, labelOnClickPendingIntent)
            // Tapping the empty text opens the app like tapping the label.
            view.setOnClickPendingIntent(android.R.id.empty, labelOnClickPendingIntent)

            val refreshIntent = Intent(context, DepartureWidgetProvider::class.java)
            refreshIntent.action = DepartureWidgetProvider.ACTION_RELOAD
            val refreshPendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_ON_REFRESH_CLICK, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            view.setOnClickPendingIntent(R.id.widgetDeparturesRefresh, refreshPendingIntent)

            //on item click
            val itemOnClickIntent = Intent(context, MainActivity::class.java)
            // TaskStackBuilder adds MainActivity's parent stack so Back works after opening from a
            // row; any fill-in intent set on a row is merged into this template.
            val taskStackBuilder = TaskStackBuilder.create(context)
            taskStackBuilder.addNextIntentWithParentStack(itemOnClickIntent)
            val itemOnClickPendingIntent = taskStackBuilder.getPendingIntent(REQUEST_CODE_ON_ITEM_CLICK, PendingIntent.FLAG_UPDATE_CURRENT)
            view.setPendingIntentTemplate(R.id.widgetDepartureListView, itemOnClickPendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, view)

            // Runs inside the loop, so n widget ids cause n reloads and n list notifications.
            presenter.reload()
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetDepartureListView)
            widgetMap[appWidgetId] = view
        }
    }

    /**
     * Called when the first instance is added.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Timber.d("onEnabled")
        presenter.reload()
    }

    /**
     * Called when the last instance is removed.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Timber.d("onDisabled")
        presenter.destroy()
    }

    /**
     * Called on every removal, so the presenter is destroyed even while other instances remain.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Timber.d("onDeleted")
        presenter.destroy()
    }

}
