package app.ui.handlers

import android.view.LayoutInflater
import app.binding.HistoryActivityBindingBase

/**
 * Singleton that exposes the inflate call as a LayoutInflater function.
 */
internal object HistoryBindingInflater : Function1<LayoutInflater, HistoryActivityBindingBase> {
    override fun invoke(inflater: LayoutInflater): HistoryActivityBindingBase {
        return HistoryActivityBindingBase.inflate(inflater)
    }
}
