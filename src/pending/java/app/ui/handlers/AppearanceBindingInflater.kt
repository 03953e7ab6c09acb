package app.ui.handlers

import android.view.LayoutInflater
import com.melvevel.databinding.ActivityAppearanceBinding

object AppearanceBindingInflater : (LayoutInflater) -> ActivityAppearanceBinding {
   override fun invoke(inflater: LayoutInflater): ActivityAppearanceBinding {
      // Inflated with a null parent and not attached, so the caller must attach the root itself.
      return ActivityAppearanceBinding.inflate(inflater, null, false)
   }
}
