/*
 * Writes the received value into the binding's errorText view, falling back to "Home" when it is
 * null.
 */
package app.ui.callbacks

import app.binding.EditDialogBinding

class HomeTitleSetter(private val binding: EditDialogBinding, private val lambdaId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        binding.errorText.setText((p1 as String?) ?: "Home")
    }
}
