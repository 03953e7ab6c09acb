package com.melvevel.utils

/** What the add-site screen hands to the membership screen: the category that was tapped. */
object PurchasePrefs {
    @Volatile
    var membershipCache: Any? = null
}
