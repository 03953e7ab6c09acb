// Stand-in for the ads library's query-info loader (the context it loads with).
package adsignals;

import android.content.Context;

public class QueryInfoLoader {
    public final Context context;

    public QueryInfoLoader(Context context) {
        this.context = context;
    }
}
