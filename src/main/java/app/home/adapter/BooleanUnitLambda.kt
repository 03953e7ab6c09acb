package app.home.adapter

// Both instances accept the value and do nothing with it.
class BooleanUnitLambda(val type: Int) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean){}

    companion object {
        val ON = BooleanUnitLambda(0)
        val OFF = BooleanUnitLambda(1)
    }
}
