package de.belsanex.busguide.messaging

import android.support.v4.app.Fragment
import android.view.View

/**
 * Fragment.requireView() of later support libraries, which MessagingSettingFragment calls: the
 * fragment's view, which must exist.
 */
internal fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View")
