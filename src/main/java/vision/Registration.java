// Stand-in for an ML Kit component registration (the registered class and its provider).
package vision;

public class Registration {
    public final Class<?> type;
    public final Object provider;

    public Registration(Class<?> type, Object provider) {
        this.type = type;
        this.provider = provider;
    }
}
