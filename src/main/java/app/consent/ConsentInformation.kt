package app.consent

/** The app's name for the consent library's consent information. */
typealias ConsentInformation = com.google.android.ump.ConsentInformation
