package app.model

/**
 * Equality is still generated from all four fields, and this hash covers the same fields, so equal
 * models hash equally.
 */
data class SettingsModel(val title:String, val icon:Int,val subTitle:String,val isSwitch:Boolean) {
    // Hashing and printing follow the order title, subTitle, icon, isSwitch
    override fun hashCode(): Int =
        ((title.hashCode() * 31 + subTitle.hashCode()) * 31 + icon.hashCode()) * 31 + isSwitch.hashCode()

    override fun toString(): String =
        "SettingsModel(title=$title, subTitle=$subTitle, icon=$icon, isSwitch=$isSwitch)"
}
