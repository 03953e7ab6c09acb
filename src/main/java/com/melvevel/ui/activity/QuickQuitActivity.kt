/*
 * Closes itself and removes its task as soon as it is created.
 */
package com.melvevel.ui.activity

import android.app.Activity
import android.os.Bundle

class QuickQuitActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishAndRemoveTask()
    }
}
