/*
 * Hosts the departure widget's list. On creation the presenter is injected from the app's root
 * component, and each factory request builds a new factory sharing that presenter.
 */
package de.belsanex.busguide.widget.departure

import android.content.Intent
import android.widget.RemoteViewsService

import de.belsanex.busguide.core.AppController

class DepartureWidgetRemoteViewsService : RemoteViewsService() {

    lateinit var presenter: DepartureWidgetPresenter

    override fun onCreate() {
        super.onCreate()
        // Must run before onGetViewFactory, which reads the lateinit presenter.
        AppController.getInstance().rootComponent().inject(this)
    }

    override fun onGetViewFactory(intent: Intent?): DepartureWidgetRemoteViewsFactory
            = DepartureWidgetRemoteViewsFactory(this, presenter)

}
