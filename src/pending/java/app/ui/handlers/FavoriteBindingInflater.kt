package app.ui.handlers

import android.view.LayoutInflater
import com.melvevel.databinding.ActivityFavoriteBinding

object FavoriteBindingInflater : (LayoutInflater) -> ActivityFavoriteBinding {
   override fun invoke(inflater: LayoutInflater): ActivityFavoriteBinding {
      // The root is inflated detached; the caller attaches it, for example through setContentView.
      return ActivityFavoriteBinding.inflate(inflater, null, false)
   }
}
