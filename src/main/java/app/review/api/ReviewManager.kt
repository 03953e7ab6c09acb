package app.review.api

/** The app's name for Play's in-app review manager. */
typealias ReviewManager = com.google.android.play.core.review.ReviewManager
