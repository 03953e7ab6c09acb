@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT")

package app.modules

import com.onesignal.core.internal.application.IApplicationService as ApplicationHost
import com.onesignal.core.internal.config.ConfigModelStore
import com.onesignal.core.internal.device.impl.DeviceService
import com.onesignal.notifications.internal.registration.impl.GooglePlayServicesUpgradePrompt
import com.onesignal.notifications.internal.registration.impl.PushRegistratorADM
import com.onesignal.notifications.internal.registration.impl.PushRegistratorFCM
import com.onesignal.notifications.internal.registration.impl.PushRegistratorHMS
import com.onesignal.notifications.internal.registration.impl.PushRegistratorNone
import com.onesignal.core.internal.device.IDeviceService
import com.onesignal.common.services.ServiceProvider

object PushRegistratorFactory : (ServiceProvider) -> Any {
    override fun invoke(it: ServiceProvider): Any {
        // The cast assumes the registered IDeviceService is a DeviceService; any other
        // implementation throws ClassCastException here.
        val _deviceService = it.getService(IDeviceService::class.java) as DeviceService
        // Fire OS is checked before Android, so a device reporting both gets PushRegistratorADM.
        if (_deviceService.isFireOSDeviceType) {
            return PushRegistratorADM(it.getService(ApplicationHost::class.java))
        }
        // Android without the FCM library gets PushRegistratorNone; devices that are neither Fire
        // OS nor Android get PushRegistratorHMS.
        return if (_deviceService.isAndroidDeviceType) {
            if (_deviceService.hasFCMLibrary) PushRegistratorFCM(
                it.getService(
                    ConfigModelStore::class.java
                ),
                it.getService(ApplicationHost::class.java),
                it.getService(GooglePlayServicesUpgradePrompt::class.java),
                _deviceService
            )
            else PushRegistratorNone()
        } else PushRegistratorHMS(_deviceService, it.getService(ApplicationHost::class.java))
    }
}
