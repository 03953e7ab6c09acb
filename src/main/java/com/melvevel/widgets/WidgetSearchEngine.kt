/*
 * Supplies a home-screen search widget: on each update every placed widget is redrawn from the
 * widget_search_engine layout, and tapping its searchLinearLayout opens MainActivity with the
 * isFromWidget extra set to true. Enabling or disabling the widget triggers no work.
 */
package com.melvevel.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.melvevel.R
import com.melvevel.ui.activity.MainActivity

class WidgetSearchEngine : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them

        for (appWidget in appWidgetIds) {
            val rv = RemoteViews(context.packageName, R.layout.widget_search_engine)

            val i = Intent(context, MainActivity::class.java)
            i.putExtra("isFromWidget", true)
            // Request code 0 with an identical intent yields the same PendingIntent for every
            // widget; FLAG_IMMUTABLE keeps its extras fixed and satisfies the mutability flag
            // newer Android versions require.
            val pi = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE)

            rv.setOnClickPendingIntent(R.id.searchLinearLayout, pi)
            // Each widget id gets its own call, which replaces that widget's whole view with rv.
            appWidgetManager.updateAppWidget(appWidget, rv)
        }
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {}
}
