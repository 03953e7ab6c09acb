package app.util3

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Hands out Play's in-app review manager for a context.
 */
object ReviewManagerProvider {
    @JvmStatic
    fun createFromContext(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
