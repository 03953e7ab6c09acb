/*
 * Dispatches card clicks for DefaultBrowserDialog: action 0 only dismisses it, and any other value
 * dismisses it and then invokes onNextClick.
 */
package app.menu

import android.view.View

class DialogButtonClickListener(
    private val dialog: DefaultBrowserDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->{
                dialog.dismiss()
            }
            else->{
                dialog.dismiss()
                dialog.onNextClick.invoke()
            }
        }
    }

}
