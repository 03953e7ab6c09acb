package com.melvevel.ui.activity

object AppConstants {
    /** Intent extra telling HistoryActivity which list to show (put as "flag" by the menu). */
    const val EXTRA_HISTORY_MODE = "flag"
}
