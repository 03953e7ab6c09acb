// Stand-in for the consent library's UserMessagingPlatform (com.google.android.ump, not served): hands out the app's consent information.
package com.google.android.ump;

import android.content.Context;
import consentinfo.ConsentComponents;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) ConsentComponents.from(context).consentInformationProvider.get();
    }
}
