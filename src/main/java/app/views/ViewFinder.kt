package app.views

import android.view.View

/** Finds a view by id among a root's children: [app.consent.findViewByIdRecursive] under the name these callers use. */
object ViewFinder {
    @JvmStatic fun findViewByIdRecursive(viewId: Int, viewRoot: View?): View? = app.consent.findViewByIdRecursive(viewId, viewRoot)
}
