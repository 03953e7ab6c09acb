package app.ui.handlers

import android.view.LayoutInflater
import app.binding.ActivityAlbumBinding

/**
 * Wraps `ActivityAlbumBinding.inflate` as a function value for callers that expect a
 * `(LayoutInflater) -> ActivityAlbumBinding`.
 */
class AlbumBindingInflater : (LayoutInflater) -> ActivityAlbumBinding {
                  override fun invoke(p0: LayoutInflater): ActivityAlbumBinding {
                      return ActivityAlbumBinding.inflate(p0)
                  }

                  companion object {
                      /**
                       * The class holds no state, so a single shared instance is enough.
                       */
                      val instance: AlbumBindingInflater = AlbumBindingInflater()
                  }
              }
