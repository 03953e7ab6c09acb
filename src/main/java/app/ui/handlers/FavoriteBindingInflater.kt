/*
 * Inflates the favorite screen layout with DataBindingUtil, detached from any parent, and returns
 * the resulting generated binding object.
 */
package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.EmptyListBinding2
import com.melvevel.R

object FavoriteBindingInflater : (LayoutInflater) -> EmptyListBinding2 {
   override fun invoke(inflater: LayoutInflater): EmptyListBinding2 {
      return DataBindingUtil.inflate(inflater, R.layout.activity_favorite, null, false)
   }
}
