package com.melvevel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Helpers for Robolectric screen tests (paused main looper: time only moves when we idle it). */
object Ui {
    /** Idles the main looper until [done] holds (background work, e.g. Dispatchers.IO, runs meanwhile). */
    fun <A : Activity> await(scenario: ActivityScenario<A>, timeoutMs: Long = 10_000, done: (A) -> Boolean): A {
        val end = System.currentTimeMillis() + timeoutMs
        var result: A? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            scenario.onActivity { if (done(it)) result = it }
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("UI condition not met within $timeoutMs ms")
    }

    /** Idles until [busy] has been false for [polls] polls in a row: work on other threads has settled. */
    fun <A : Activity> awaitQuiet(scenario: ActivityScenario<A>, timeoutMs: Long = 20_000, polls: Int = 10, busy: () -> Boolean) {
        var quiet = 0
        await(scenario, timeoutMs) { quiet = if (busy()) 0 else quiet + 1; quiet >= polls }
    }

    /** Whether a thread whose name starts with [prefix] is running now. */
    fun threadsRunning(prefix: String): Boolean =
        Thread.getAllStackTraces().keys.any { it.name.startsWith(prefix) && it.state == Thread.State.RUNNABLE }

    /** Draws the window into a PNG (real pixels need @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun viewTree(view: View, indent: String = ""): String = buildString {
        val id = if (view.id != View.NO_ID) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("#" + view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val vis = if (view.visibility == View.VISIBLE) "" else " (visibility=${view.visibility})"
        append("$indent${view.javaClass.name}$id [${view.left},${view.top} ${view.width}x${view.height}]$text$vis\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) append(viewTree(view.getChildAt(i), "$indent  "))
    }

    val outputDir: File get() = File(System.getProperty("ui.output.dir", "target/ui"))
}
