// Stand-in for the ads library's utilities: process(context, name, group) drops one group's entry from the named preferences file.
package adutil;

import android.content.Context;

public class AdUtilities {
    public static AdHandler handler;

    public static void process(Context context, String name, String groupName) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(groupName).apply();
    }
}
