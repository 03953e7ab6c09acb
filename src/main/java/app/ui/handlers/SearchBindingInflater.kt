/*
 * Inflates activity_search through DataBindingUtil with no parent and no attaching, so the layout
 * must be a data-binding layout that yields MainSearchBinding.
 */
package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.MainSearchBinding
import com.melvevel.R

object SearchBindingInflater : (LayoutInflater) -> MainSearchBinding {
  override fun invoke(inflater: LayoutInflater): MainSearchBinding {
    return DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false)
  }
}
