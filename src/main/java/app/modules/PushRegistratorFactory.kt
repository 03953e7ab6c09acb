@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT")

package app.modules

import com.onesignal.core.internal.application.IApplicationService as ApplicationHost
import com.onesignal.core.internal.config.ConfigModelStore as d0_2
import com.onesignal.core.internal.device.impl.DeviceService as b_2
import com.onesignal.notifications.internal.registration.impl.GooglePlayServicesUpgradePrompt as d_2
import com.onesignal.notifications.internal.registration.impl.PushRegistratorADM as h_2
import com.onesignal.notifications.internal.registration.impl.PushRegistratorFCM as o_2
import com.onesignal.notifications.internal.registration.impl.PushRegistratorHMS as t_2
import com.onesignal.notifications.internal.registration.impl.PushRegistratorNone as u_2
import com.onesignal.core.internal.device.IDeviceService as DeviceService
import com.onesignal.common.services.ServiceProvider

object PushRegistratorFactory : (ServiceProvider) -> Any {
    override fun invoke(it: ServiceProvider): Any {
        // The cast assumes the registered DeviceService is a b_2; any other implementation throws
        // ClassCastException here.
        val _deviceService = it.getService(DeviceService::class.java) as b_2
        // Fire OS is checked before Android, so a device reporting both gets h_2.
        if (_deviceService.isFireOSDeviceType) {
            return h_2(it.getService(ApplicationHost::class.java))
        }
        // Android without the FCM library gets u_2; devices that are neither Fire OS nor Android
        // get t_2.
        return if (_deviceService.isAndroidDeviceType) {
            if (_deviceService.hasFCMLibrary) o_2(
                it.getService(
                    d0_2::class.java
                ),
                it.getService(ApplicationHost::class.java),
                it.getService(d_2::class.java),
                _deviceService
            )
            else u_2()
        } else t_2(_deviceService, it.getService(ApplicationHost::class.java))
    }
}
