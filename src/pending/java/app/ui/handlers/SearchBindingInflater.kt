package app.ui.handlers

import android.view.LayoutInflater
import app.binding.ActivitySearchBinding

object SearchBindingInflater : (LayoutInflater) -> ActivitySearchBinding {
  override fun invoke(inflater: LayoutInflater): ActivitySearchBinding {
    // No parent and no attaching, so the caller must set the root as content.
    return ActivitySearchBinding.inflate(inflater, null, false)
  }
}
