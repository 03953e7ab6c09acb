/*
 * Static helpers. One obtains a Play review manager, one fills %s placeholders in a template
 * without failing on bad arguments, and one finds a value by key in two parallel arrays.
 */
package app.util3;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.gms.internal.ads.vf1;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FormatUtils {

    public static ReviewManager createFromContext(Context context) {
        // Uses the application context when getApplicationContext returns one, and the given
        // context otherwise.
        Context applicationContext = context.getApplicationContext();
        if(applicationContext != null)context=applicationContext;
        return ReviewManagerFactory.create(context);
    }

    public static String lenientFormat(String s, Object... objectArray) {
        int n;
        int n2 = objectArray.length;
        // Each argument is replaced in the caller's own array by its string form. Null becomes
        // "null". A toString that throws is logged as a warning, and the argument is replaced by
        // text naming the object's class, its identity hash and the exception's class.
        for (n = 0; n < n2; ++n) {
            Object obj = objectArray[n];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String string = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(string), e);
                    obj = vf1.o("<", string, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            objectArray[n] = obj;
        }
        // The initial capacity allows 16 characters per argument on top of the template's length.
        StringBuilder stringBuilder = new StringBuilder(s.length() + n2 * 16);
        int i = 0;
        n = 0;
        // Placeholders are filled left to right, and a %s with no argument left stays literal.
        // Leftover arguments are appended in brackets, so ("a %s b", 1, 2) gives "a 1 b [2]".
        while (i < objectArray.length) {
            n2 = s.indexOf("%s", n);
            if (n2 == -1) break;
            stringBuilder.append(s, n, n2);
            stringBuilder.append(objectArray[i]);
            n = n2 + 2;
            i++;
        }
        stringBuilder.append(s, n, s.length());
        if (i < objectArray.length) {
            stringBuilder.append(" [");
            stringBuilder.append(objectArray[i]);
            for (n2 = i + 1; n2 < objectArray.length; ++n2) {
                stringBuilder.append(", ");
                stringBuilder.append(objectArray[n2]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    public static String lookupByKey(String string, String[] arrstring, String[] arrstring2) {
        // Only scans up to the length of the shorter array. Returns the value at the first key
        // equal to string, where null matches null, and returns null when nothing matches.
        int n = Math.min(arrstring.length, arrstring2.length);
        for (int i = 0; i < n; ++i) {
            String string2 = arrstring[i];
            if (string == null && string2 == null || string != null && string.equals(string2)) {
                return arrstring2[i];
            }
        }
        return null;
    }
}
