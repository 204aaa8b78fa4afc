package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates a layout into this parent's layout params without attaching it.
 */
fun ViewGroup.inflateView(layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
