/*
 * Consent request parameters extended with public enabled, token and ly settings fields.
 */
package app.ads.callback;

import com.google.android.gms.internal.ads.ly;

public final class SignalConfig extends com.google.android.ump.ConsentRequestParameters {

    public boolean enabled;

    public String token;

    public ly settings;
}
