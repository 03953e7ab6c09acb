// Stand-in for the Play services ads remote-creator listener that com.google.common.reflect.i_2 implements.
package ads;

public interface AdsListener {
    String getName();

    Object asInterface(Object binder);
}
