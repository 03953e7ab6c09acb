/*
 * Stores the cookie option picked in a radio group as an integer preference from 1 to 3, then
 * closes the dialog that hosts the group.
 */
package app.settings

import android.app.Dialog
import android.widget.RadioGroup
import app.util3.CommonUtils
import com.melvevel.R
import com.google.common.reflect.i_2

class CookiesCheckListener(val dialog: Dialog): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val dialog = dialog
        val mId: Int
        // Unknown ids map to 1, the same as check1, so a value is written on every change.
        mId =
            when (checkedId) {
                R.id.check1 -> 1
                R.id.check2 -> 2
                R.id.check3 -> 3
                else -> 1
            }
        CommonUtils.putPreferenceValue(i_2.n(), "cookies_enabled", mId)
        dialog.dismiss()
    }
}
