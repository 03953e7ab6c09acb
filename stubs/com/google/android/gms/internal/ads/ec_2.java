// Stand-in for the ads library's signal failure (thrown when signals can't be added to a URL).
package com.google.android.gms.internal.ads;

public class ec_2 extends Exception {
    public ec_2(String message) {
        super(message);
    }
}
