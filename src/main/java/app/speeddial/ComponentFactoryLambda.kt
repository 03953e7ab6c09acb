/*
 * Supplies the activity's default ViewModel provider factory, read from the activity on each call.
 */
package app.speeddial

import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ComponentFactoryLambda(val activity: ComponentActivity):Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
