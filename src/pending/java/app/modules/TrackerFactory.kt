package app.modules

import analytics.AnalyticsTracker
import application.ApplicationHost
import com.onesignal.core.internal.config.d0_2
import environment.AnalyticsEnvironment
import services.ServiceProvider
import trackers.LiveAnalyticsTracker
import trackers.NoOpAnalyticsTracker

object TrackerFactory : (ServiceProvider) -> AnalyticsTracker {
    override fun invoke(it: ServiceProvider): AnalyticsTracker {
        // When canTrack() is false a tracker that records nothing is returned instead, so callers
        // always get a non-null tracker.
        val isPresent = LiveAnalyticsTracker.canTrack()
        return if (isPresent) LiveAnalyticsTracker(
            it.getService(ApplicationHost::class.java),
            it.getService(
                d0_2::class.java
            ), it.getService(AnalyticsEnvironment::class.java)
        ) else NoOpAnalyticsTracker()
    }
}
