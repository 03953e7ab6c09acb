@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT")

package app.location

import com.onesignal.core.internal.device.impl.DeviceService as b_2
import com.onesignal.location.internal.controller.impl.NullLocationController as a0_2
import com.onesignal.location.internal.controller.impl.GmsLocationController as m_2
import com.onesignal.location.internal.controller.impl.HmsLocationController as y_2
import com.onesignal.location.internal.controller.impl.IFusedLocationApiWrapper as z_2
import com.onesignal.core.internal.application.IApplicationService as ApplicationHost
import com.onesignal.core.internal.device.IDeviceService as DeviceService
import com.onesignal.location.internal.controller.ILocationController as LocationController
import com.onesignal.location.internal.common.LocationUtils as LocationLibraryChecker
import com.onesignal.common.services.ServiceProvider

/**
 * Picks the location controller that fits the device type and the location library present.
 */
object LocationControllerFactory : Function1<ServiceProvider, LocationController> {
    override fun invoke(serviceProvider: ServiceProvider): LocationController {
        // The registered DeviceService must be a b_2, or this cast throws.
        val deviceService = serviceProvider.getService(DeviceService::class.java) as b_2

        // Order matters: the isAndroidDeviceType check with its library wins before the
        // isHuaweiDeviceType check is tried.
        if (deviceService.isAndroidDeviceType && LocationLibraryChecker.hasGMSLocationLibrary()) {
            return m_2(serviceProvider.getService(ApplicationHost::class.java), serviceProvider.getService(z_2::class.java))
        } else if (deviceService.isHuaweiDeviceType && LocationLibraryChecker.hasHMSLocationLibrary()) {
            return y_2(serviceProvider.getService(ApplicationHost::class.java))
        }

        // Used when neither device type has its matching location library.
        return a0_2()
    }
}
