package app.ui.handlers

import android.view.LayoutInflater
import app.binding.ActivityMainBinding

/**
 * Wraps `ActivityMainBinding.inflate` as a function value for callers that expect a
 * `(LayoutInflater) -> ActivityMainBinding`.
 */
class ActivityMainInflater : (LayoutInflater) -> ActivityMainBinding {
                  override fun invoke(p0: LayoutInflater): ActivityMainBinding {
                      return ActivityMainBinding.inflate(p0)
                  }

                  companion object {
                      /**
                       * The class holds no state, so a single shared instance is enough.
                       */
                      val instance: ActivityMainInflater = ActivityMainInflater()
                  }
              }
