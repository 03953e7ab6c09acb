// Stand-in for a Play services banner ad host: its requests load nothing here and answer with an empty result.
package banner;

import android.content.Context;
import android.os.Bundle;

import futures.PendingResult;

public class BannerAdHost {
    /** Loads an ad request. */
    public static class Loader {
        public final String format;

        public Loader(String format) {
            this.format = format;
        }

        /** No ad network is reachable: the load yields an empty result. */
        public Object load() {
            return new PendingResult(null);
        }
    }

    /** A built request. */
    public static class Request {
        public final Loader loader;

        public Request(Loader loader) {
            this.loader = loader;
        }
    }

    public final Context context;

    public BannerAdHost(Context context) {
        this.context = context;
    }

    public Request buildRequest(Context context, Object adSize, String format, Object adUnit, Object extras, Bundle bundle) {
        return new Request(new Loader(format));
    }
}
