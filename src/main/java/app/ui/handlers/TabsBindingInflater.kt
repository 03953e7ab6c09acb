/*
 * Exposes TabsBinding.inflate as a function value that takes a LayoutInflater.
 */
package app.ui.handlers

import android.view.LayoutInflater
import app.binding.TabsBinding

val TabsBindingInflater: (LayoutInflater) -> TabsBinding = TabsBinding::inflate
