/*
 * Copies a Boolean into the shared BooleanRef; a null argument throws NullPointerException at the
 * !! assertion.
 */
package app.ui.handlers

class BooleanRefSetter(private val flag: kotlin.jvm.internal.Ref.BooleanRef) : (Boolean?) -> Unit {
                        override fun invoke(p0: Boolean?) {
                            val boolean = p0!!
                            this.flag.element = boolean
                        }

                    }
