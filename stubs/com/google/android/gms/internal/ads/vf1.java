// Stand-in for an obfuscated R8-merged helper class (vf1) that the Room open delegates and FormatUtils call:
// o and m join text parts, r puts a table's last column into its map and gives its (empty) foreign-key set.
package com.google.android.gms.internal.ads;

public final class vf1 {
    private vf1() {
    }

    public static StringBuilder o(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static java.util.HashSet r(java.util.HashMap map, String name, Object column, int size) {
        map.put(name, column);
        return new java.util.HashSet(size);
    }

    public static String m(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) text.append(part);
        return text.toString();
    }
}
