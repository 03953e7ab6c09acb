package com.melvevel.ui.activity

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.animation.doOnEnd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.net.URL
import kotlin.math.hypot

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Focuses this field and shows the soft keyboard for it. */
fun View.showKeyBoard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard shown for this field and drops its focus. */
fun View.hideKeyBoard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

/**
 * Shows ([show] true) or hides this view with a circle growing from / shrinking to its end edge.
 * Returns false when the view is already in that state, true when it changes.
 */
fun View.sweepInCircle(show: Boolean): Boolean {
    if (show == (visibility == View.VISIBLE)) return false
    if (!isAttachedToWindow || width == 0 || height == 0) {
        visibility = if (show) View.VISIBLE else View.GONE
        return true
    }
    val radius = hypot(width.toDouble(), height.toDouble()).toFloat()
    val anim = ViewAnimationUtils.createCircularReveal(this, width, height / 2, if (show) 0f else radius, if (show) radius else 0f)
    if (show) visibility = View.VISIBLE else anim.doOnEnd { visibility = View.GONE }
    anim.start()
    return true
}

/** Sets [action] as this view's click action. */
fun View.clickify(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.showToast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** The URL this string names, or null when it is not a valid URL. */
fun String.toUrl(): URL? = try {
    URL(this)
} catch (e: Exception) {
    null
}

/**
 * Loads the image at [url] into this view; [onResult] gets the image and true when it loaded,
 * null and false when it failed.
 */
fun ImageView.loadWebUrlImage(url: String, onResult: (Drawable?, Boolean) -> Unit) {
    Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            onResult(null, false)
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onResult(resource, true)
            return false
        }
    }).into(this)
}

/** True when the colour is dark, i.e. light text reads on it. */
fun isColorDark(color: Int): Boolean = androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5
