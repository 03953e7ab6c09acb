// Stand-in for the Play services Preconditions (checkNotEmpty).
package app.dialog;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Returns its argument, so a caller can check and assign in one expression. Both null and ""
     * throw.
     */
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
