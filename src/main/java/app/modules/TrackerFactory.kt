/*
 * Builds the analytics tracker for a service provider. When LiveAnalyticsTracker.canTrack()
 * reports true, it returns a LiveAnalyticsTracker wired with the application host, config model
 * store and time service taken from the provider. Otherwise it returns a NoOpAnalyticsTracker that
 * takes no services.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT")

package app.modules

import com.onesignal.notifications.internal.analytics.IAnalyticsTracker as AnalyticsTracker
import com.onesignal.core.internal.application.IApplicationService as ApplicationHost
import com.onesignal.core.internal.config.ConfigModelStore
import com.onesignal.core.internal.time.ITime as AnalyticsEnvironment
import com.onesignal.common.services.ServiceProvider
import com.onesignal.notifications.internal.analytics.impl.FirebaseAnalyticsTracker as LiveAnalyticsTracker
import com.onesignal.notifications.internal.analytics.impl.NoAnalyticsTracker as NoOpAnalyticsTracker

object TrackerFactory : (ServiceProvider) -> AnalyticsTracker {
    override fun invoke(it: ServiceProvider): AnalyticsTracker {
        // canTrack is checked before any service lookup, so the no-op path never asks the provider
        // for a service.
        val isPresent = LiveAnalyticsTracker.canTrack()
        return if (isPresent) LiveAnalyticsTracker(
            it.getService(ApplicationHost::class.java),
            it.getService(
                ConfigModelStore::class.java
            ), it.getService(AnalyticsEnvironment::class.java)
        ) else NoOpAnalyticsTracker()
    }
}
