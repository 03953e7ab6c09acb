/*
 * Chooses the location controller for a service provider. It returns a GMS-backed controller when
 * the device is Android and the GMS location library is present. It returns an HMS-backed
 * controller on Huawei devices that have the HMS library. Otherwise it returns a
 * NullLocationController. Every invoke builds a new controller, pulling its dependencies from the
 * same provider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT")

package app.location

import com.onesignal.core.internal.device.impl.DeviceService
import com.onesignal.location.internal.controller.impl.NullLocationController
import com.onesignal.location.internal.controller.impl.GmsLocationController
import com.onesignal.location.internal.controller.impl.HmsLocationController
import com.onesignal.location.internal.controller.impl.IFusedLocationApiWrapper
import com.onesignal.core.internal.application.IApplicationService as ApplicationHost
import com.onesignal.core.internal.device.IDeviceService
import com.onesignal.location.internal.controller.ILocationController as LocationController
import com.onesignal.location.internal.common.LocationUtils as LocationLibraryChecker
import com.onesignal.common.services.ServiceProvider

/**
 * Picks the location controller that fits the device type and the location library present.
 */
object LocationControllerFactory : Function1<ServiceProvider, LocationController> {
    override fun invoke(serviceProvider: ServiceProvider): LocationController {
        // The registered IDeviceService must be a DeviceService, or this cast throws.
        val deviceService = serviceProvider.getService(IDeviceService::class.java) as DeviceService

        // GMS is tested first, so a device reporting both types with both libraries gets the GMS
        // controller.
        if (deviceService.isAndroidDeviceType && LocationLibraryChecker.hasGMSLocationLibrary()) {
            return GmsLocationController(serviceProvider.getService(ApplicationHost::class.java), serviceProvider.getService(IFusedLocationApiWrapper::class.java))
        } else if (deviceService.isHuaweiDeviceType && LocationLibraryChecker.hasHMSLocationLibrary()) {
            return HmsLocationController(serviceProvider.getService(ApplicationHost::class.java))
        }

        // Also reached when the device type matches but its library is missing, for example a
        // Huawei device without the HMS library.
        return NullLocationController()
    }
}
