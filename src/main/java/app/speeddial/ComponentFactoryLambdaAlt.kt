/*
 * Returns the activity's default ViewModel provider factory, fetched anew on every invocation.
 */
package app.speeddial

import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ComponentFactoryLambdaAlt(val  activity: ComponentActivity): Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
