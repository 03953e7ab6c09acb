/*
 * Does nothing when called; the companion holds one shared instance built with arity 0.
 */
package app.speeddial

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EmptyUnitLambda(arity: Int): Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        val instance = EmptyUnitLambda(0)
    }
}
