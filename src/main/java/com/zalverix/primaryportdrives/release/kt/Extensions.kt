/*
 * Shows a short or long toast from a Fragment or Context and returns it, so the caller can keep or
 * cancel it.
 */
package com.zalverix.primaryportdrives.release.kt

import android.content.Context
import android.support.v4.app.Fragment
import android.widget.Toast

/**
 * Fragment variants use the host activity as the toast's context.
 */
fun Fragment.showShort(content: String?): Toast {
    val toast = Toast.makeText(activity, content, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

fun Fragment.showLong(content: String): Toast {
    val toast = Toast.makeText(activity, content, Toast.LENGTH_LONG)
    toast.show()
    return toast
}

fun Context.showShort(content: String?): Toast {
    val toast = Toast.makeText(this, content, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}

fun Context.showLong(content: String): Toast {
    val toast = Toast.makeText(this, content, Toast.LENGTH_LONG)
    toast.show()
    return toast
}
