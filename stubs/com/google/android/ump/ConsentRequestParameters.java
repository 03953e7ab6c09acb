// Stand-in for the consent library's ConsentRequestParameters (com.google.android.ump, not served): under-age tag, app id, debug settings.
package com.google.android.ump;

public class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;
    public String adMobAppId;
    public Object debugSettings;

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            this.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            ConsentRequestParameters params = new ConsentRequestParameters();
            params.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return params;
        }
    }
}
