package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.MainActivityBinding
import com.melvevel.R

/**
 * Wraps the activity_main inflate as a function value for callers that expect a
 * `(LayoutInflater) -> MainActivityBinding`.
 */
class ActivityMainInflater : (LayoutInflater) -> MainActivityBinding {
                  override fun invoke(p0: LayoutInflater): MainActivityBinding {
                      return DataBindingUtil.inflate(p0, R.layout.activity_main, null, false)
                  }

                  companion object {
                      /**
                       * The class holds no state, so a single shared instance is enough.
                       */
                      val instance: ActivityMainInflater = ActivityMainInflater()
                  }
              }
