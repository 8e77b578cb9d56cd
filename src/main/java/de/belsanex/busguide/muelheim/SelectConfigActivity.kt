/*
 * Shows a two-button screen that stores which configuration variant to use, then starts the main
 * activity and finishes itself. Injection runs in onCreate before the click listeners are set, so
 * the lateinit configRepository is ready for any click.
 */
package de.belsanex.busguide.muelheim

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.domain.ConfigRepository
import de.belsanex.busguide.utils.startMainActivity
import javax.inject.Inject

class SelectConfigActivity : FragmentActivity() {

    @Inject
    lateinit var configRepository: ConfigRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.select_config)

        (application as AppController).rootComponent().inject(this)

        // Passes true to useEvagVersion, while the muelheim button passes false.
        findViewById<View>(R.id.essen).setOnClickListener {
            configRepository.useEvagVersion(true)
            startMainActivity(this)
            finish()
        }
        findViewById<View>(R.id.muelheim).setOnClickListener {
            configRepository.useEvagVersion(false)
            startMainActivity(this)
            finish()
        }
    }
}
