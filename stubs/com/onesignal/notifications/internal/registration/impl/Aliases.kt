// Stand-in name for OneSignal's Play services upgrade prompt (obfuscated d_2), as DialogClickListener names it.
package com.onesignal.notifications.internal.registration.impl

typealias d_2 = GooglePlayServicesUpgradePrompt
