package com.zalverix.primaryportdrives.release.kt

import android.content.Context
import android.support.v4.app.Fragment
import android.widget.Toast

/**
 * `showShort(this, msg)` form used by screens and fragments (same as `showShort(msg)` in
 * Extensions.kt, with the context passed explicitly).
 */
fun showShort(context: Context, content: String?): Toast = context.showShort(content)

fun showShort(fragment: Fragment, content: String?): Toast = fragment.showShort(content)
