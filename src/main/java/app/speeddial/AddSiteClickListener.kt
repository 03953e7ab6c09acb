/*
 * Handles clicks on the add-site screen, each listener fixed to one action by the kind given at
 * construction, so one class can serve several views. The add branch opens an EditSiteDialog with
 * two empty values in ADD_SPEEDDIAL mode, sets a MenuActionLambda as its confirm handler and shows
 * it through the activity's fragment manager under the tag "Edit".
 */
package app.speeddial

import android.view.View
import app.menu.DialogMode
import app.menu.EditSiteDialog
import app.ui.callbacks.MenuActionLambda
import app.ui.helper.ChoiceCallback
import app.util2.GeneralHelper
import com.melvevel.ui.speedDial.activity.AddSiteActivity

// kind 0 closes the screen, 1 runs the helper action, anything else opens the add dialog
class AddSiteClickListener(val activity: AddSiteActivity, val kind: Int):View.OnClickListener
{
    override fun onClick(view: View?) {
        when(kind){
            0 -> {
                AddSiteActivity.DEFAULT_VALUE
                activity.finish()
            }
            1 -> {
                AddSiteActivity.DEFAULT_VALUE
                GeneralHelper.getInstance().showInterstitialOnClose(activity, ChoiceCallback(activity, 14))
            }
            else -> {
                AddSiteActivity.DEFAULT_VALUE
                val dialog = EditSiteDialog()
                dialog.setEditValues("", "", DialogMode.ADD_SPEEDDIAL)

                val onSaveClick = MenuActionLambda(activity, 4)
                dialog.onConfirm = onSaveClick
                dialog.show(activity.supportFragmentManager, "Edit")
            }
        }
    }
}
