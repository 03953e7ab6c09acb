// Stand-in for androidx ActivityResultRegistry.CallbackAndContract (its callback).
package result;

public class RegistryEntry {
    /** Receives a parsed result. */
    public interface Callback {
        void onActivityResult(Object result);
    }

    public final Callback callback;

    public RegistryEntry(Callback callback) {
        this.callback = callback;
    }
}
