/*
 * Inflates the activity_album layout through DataBindingUtil with no parent and without attaching
 * it, exposed as a function value; the companion keeps one shared instance that callers can pass
 * around.
 */
package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.ToolbarBindingBase
import com.melvevel.R

/**
 * Wraps `ToolbarBindingBase.inflate` as a function value for callers that expect a
 * `(LayoutInflater) -> ToolbarBindingBase`.
 */
class AlbumBindingInflater : (LayoutInflater) -> ToolbarBindingBase {
                  override fun invoke(p0: LayoutInflater): ToolbarBindingBase {
                      return DataBindingUtil.inflate(p0, R.layout.activity_album, null, false)
                  }

                  companion object {
                      val instance: AlbumBindingInflater = AlbumBindingInflater()
                  }
              }
