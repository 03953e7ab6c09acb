// Stand-in for the Play services ads client configuration: its flag reader gives each flag's default value.
package adclient;

import com.google.android.gms.internal.ads.mi;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final FlagReader flagReader = new FlagReader();

    /** Reads a flag: with no server configuration, each flag has its default value. */
    public static final class FlagReader {
        public Object read(mi.Flag flag) {
            return flag.defaultValue;
        }
    }

    private ClientConfig() {
    }
}
