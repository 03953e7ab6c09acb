package com.melvevel.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import kotlin.math.hypot

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.clickify(action: () -> Unit) {
    setOnClickListener { action() }
}

fun EditText.showKeyBoard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyBoard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Reveals (show = true) or hides the view with a circle growing from / shrinking to its right end.
 * Returns true when the view changes state, false when it already is as asked.
 */
fun View.sweepInCircle(show: Boolean): Boolean {
    if (show == (visibility == View.VISIBLE)) return false
    val radius = hypot(width.toDouble(), height.toDouble()).toFloat()
    if (show) {
        visibility = View.VISIBLE
        if (isAttachedToWindow) {
            ViewAnimationUtils.createCircularReveal(this, width, height / 2, 0f, radius).start()
        }
    } else if (isAttachedToWindow) {
        val anim = ViewAnimationUtils.createCircularReveal(this, width, height / 2, radius, 0f)
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        })
        anim.start()
    } else {
        visibility = View.GONE
    }
    return true
}

/** True when the colour is dark (luminance below one half), so light text or icons suit it. */
fun isColorDark(color: Int): Boolean = androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5
