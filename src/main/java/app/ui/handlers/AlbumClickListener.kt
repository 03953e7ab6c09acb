/*
 * Handles clicks on the album screen by the action code fixed at construction. Code 0 closes the
 * activity. Every other code logs an analytics event when a tracker is present, then opens a
 * GET_CONTENT picker limited to images that allows several to be picked at once.
 */
package app.ui.handlers

import com.melvevel.ui.activity.AlbumActivity

class AlbumClickListener(private val activity: AlbumActivity, private val action: Int) : android.view.View.OnClickListener {
                  override fun onClick(v: android.view.View) {
                      when(this.action) {
                          0 -> {
                              this.activity.finish()
                          }
                          else -> {
                              val tracker = this.activity.analytics
                              if (tracker != null) {
                                  tracker.trackEvent("Button - Personalised Album - Add Photo")
                              }
                              val gallaryIntent = android.content.Intent("android.intent.action.GET_CONTENT")
                              gallaryIntent.setType("image/*")
                              gallaryIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                              // Request code 11 is the value the activity's result callback
                              // receives with the picked images.
                              this.activity.startActivityForResult(gallaryIntent, 11)
                          }
                      }
                  }
              }
