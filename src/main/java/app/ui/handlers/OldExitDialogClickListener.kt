/*
 * Applies the clear options ticked in the old main screen's exit dialog through mainViewModel,
 * then leaves. The dialog binding, activity and dialog are held for that single click. The three
 * checkbox states are read before the dismiss, so they reflect what the user left ticked.
 */
package app.ui.handlers

import app.binding.DialogOrItemBinding
import com.melvevel.ui.activity.OldMainActivity

/**
 * This mirrors `ExitDialogClickListener` for `OldMainActivity`. Action 0 posts `OldMainActivityTask`
 * with code 4 after 200 ms, and any other action performs the default back press.
 */
class OldExitDialogClickListener(private val binding: DialogOrItemBinding, private val activity: OldMainActivity, private val dialog: android.app.Dialog, private val action: Int) : android.view.View.OnClickListener {
                  override fun onClick(v: android.view.View) {
                      when(this.action) {
                          0 -> {
                              // In order, actionView, relativeLayout and checkedView map to
                              // getAllSitesFresh, refresh and resetCache. A view that is not a
                              // CheckBox makes the cast throw.
                              if ((this.binding.actionView as android.widget.CheckBox).isChecked()) {
                                  this.activity.mainViewModel.getAllSitesFresh()
                              }
                              if ((this.binding.relativeLayout as android.widget.CheckBox).isChecked()) {
                                  this.activity.mainViewModel.refresh()
                              }
                              if ((this.binding.checkedView as android.widget.CheckBox).isChecked()) {
                                  this.activity.mainViewModel.resetCache()
                              }
                              this.dialog.dismiss()
                              // The task is posted to the main looper with a 200 ms delay, so it
                              // runs on the main thread after this handler has returned.
                              android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(OldMainActivityTask(this.activity, 4), 200L)
                          }
                          else -> {
                              if ((this.binding.actionView as android.widget.CheckBox).isChecked()) {
                                  this.activity.mainViewModel.getAllSitesFresh()
                              }
                              if ((this.binding.relativeLayout as android.widget.CheckBox).isChecked()) {
                                  this.activity.mainViewModel.refresh()
                              }
                              if ((this.binding.checkedView as android.widget.CheckBox).isChecked()) {
                                  this.activity.mainViewModel.resetCache()
                              }
                              this.dialog.dismiss()
                              // This branch performs the back press at once, with no delay and no
                              // posted task.
                              OldMainActivity.invokeSuperBackPressed(this.activity)
                          }
                      }
                  }
              }
