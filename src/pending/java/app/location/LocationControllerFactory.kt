package app.location

import com.onesignal.core.internal.device.impl.b_2
import com.onesignal.location.internal.controller.impl.a0_2
import com.onesignal.location.internal.controller.impl.m_2
import com.onesignal.location.internal.controller.impl.y_2
import com.onesignal.location.internal.controller.impl.z_2
import application.ApplicationHost
import device.DeviceService
import locationapi.LocationController
import locationutils.LocationLibraryChecker
import services.ServiceProvider

/**
 * Picks the location controller that fits the device type and the location library present.
 */
object LocationControllerFactory : Function1<ServiceProvider, LocationController> {
    override fun invoke(serviceProvider: ServiceProvider): LocationController {
        // The registered DeviceService must be a b_2, or this cast throws.
        val deviceService = serviceProvider.getService<DeviceService>() as b_2

        // Order matters: the isAndroidDeviceType check with its library wins before the
        // isHuaweiDeviceType check is tried.
        if (deviceService.isAndroidDeviceType && LocationLibraryChecker.hasGMSLocationLibrary()) {
            return m_2(serviceProvider.getService<ApplicationHost>(), serviceProvider.getService<z_2>())
        } else if (deviceService.isHuaweiDeviceType && LocationLibraryChecker.hasHMSLocationLibrary()) {
            return y_2(serviceProvider.getService<ApplicationHost>())
        }

        // Used when neither device type has its matching location library.
        return a0_2()
    }
}
