package de.belsanex.busguide.routeselection.fare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Passes false so the parent only supplies layout params; the caller attaches the view.
 */
fun ViewGroup.inflate(layoutRes: Int): View {
  return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
