// Stand-in for the Firebase components holder whose single instance the provider hands out.
package di;

public final class Components {
    /** Set once at start-up; null until then. */
    public static Components instance;
}
