package app.ui.handlers

import android.view.LayoutInflater
import app.binding.ActivityTabsBinding

/**
 * Exposes the generated inflate as a value for code that expects a binding factory.
 */
val TabsBindingInflater: (LayoutInflater) -> ActivityTabsBinding = ActivityTabsBinding::inflate
