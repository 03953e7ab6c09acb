// Stand-in for an obfuscated protobuf list (size).
package androidx.datastore.preferences.protobuf;

public class h_2 extends java.util.ArrayList<Object> {
}
