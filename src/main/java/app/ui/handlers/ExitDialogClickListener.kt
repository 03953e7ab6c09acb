/*
 * Turns a click in the exit dialog into the clear actions ticked in its three checkboxes, then
 * leaves the screen. The binding, activity and dialog are held only for that click. The checkbox
 * states are read before the dialog is dismissed, and each ticked box triggers one dbViewModel
 * call.
 */
package app.ui.handlers

import app.binding.DialogOrItemBinding
import com.melvevel.ui.activity.MainActivity

/**
 * Both actions apply the checked clear options and dismiss the dialog. Action 0 then posts
 * `MainActivityTask` with code 4 after 200 ms, while any other action performs the activity's
 * default back press.
 */
class ExitDialogClickListener(private val binding: DialogOrItemBinding, private val activity: MainActivity, private val dialog: android.app.Dialog, private val action: Int) : android.view.View.OnClickListener {
                  override fun onClick(v: android.view.View) {
                      when(this.action) {
                          0 -> {
                              // In order, actionView, relativeLayout and checkedView map to
                              // getAllSitesFresh, refresh and resetCache. Each cast throws
                              // ClassCastException if that binding view is not a CheckBox.
                              if ((this.binding.actionView as android.widget.CheckBox).isChecked()) {
                                  this.activity.dbViewModel.getAllSitesFresh()
                              }
                              if ((this.binding.relativeLayout as android.widget.CheckBox).isChecked()) {
                                  this.activity.dbViewModel.refresh()
                              }
                              if ((this.binding.checkedView as android.widget.CheckBox).isChecked()) {
                                  this.activity.dbViewModel.resetCache()
                              }
                              this.dialog.dismiss()
                              // Posting to the main looper with a 200 ms delay lets onClick return
                              // first; the task then runs on the main thread.
                              android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(MainActivityTask(this.activity, 4), 200L)
                          }
                          else -> {
                              if ((this.binding.actionView as android.widget.CheckBox).isChecked()) {
                                  this.activity.dbViewModel.getAllSitesFresh()
                              }
                              if ((this.binding.relativeLayout as android.widget.CheckBox).isChecked()) {
                                  this.activity.dbViewModel.refresh()
                              }
                              if ((this.binding.checkedView as android.widget.CheckBox).isChecked()) {
                                  this.activity.dbViewModel.resetCache()
                              }
                              this.dialog.dismiss()
                              // Unlike action 0, the back press runs immediately with no posted
                              // delay.
                              MainActivity.invokeSuperBackPressed(this.activity)
                          }
                      }
                  }
              }
