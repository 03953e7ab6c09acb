/*
 * A BrowseHistory and view callback that ignores both arguments and returns Unit.
 */
package app.ui.handlers

import android.view.View
import app.data.BrowseHistory

class EmptyFunction2 : Function2<BrowseHistory, View, Unit> {
    override fun invoke(history: BrowseHistory, view: View) = Unit
}
