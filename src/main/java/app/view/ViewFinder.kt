package app.view

import android.view.View

/** Finds a view by id among a root's children: [app.consent.findViewByIdRecursive] under the name these callers use. */
object ViewFinder {
    @JvmStatic fun findChildViewById(viewId: Int, viewRoot: View?): View? = app.consent.findViewByIdRecursive(viewId, viewRoot)
    @JvmStatic fun findChild(viewId: Int, viewRoot: View?): View? = app.consent.findViewByIdRecursive(viewId, viewRoot)
}
