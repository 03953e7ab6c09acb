// Stand-in for androidx.activity.result.ActivityResultRegistry's bookkeeping (keys, callbacks, pending results).
package result;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ActivityResultRegistry {
    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Map<String, Object> keyToCallback = new HashMap<>();
    public final List<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();

    /** Delivers a raw result to the callback registered for requestCode. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        Object entry = keyToCallback.get(key);
        // Unlike androidx, no contract parses the result and resultCode is dropped.
        if (entry instanceof RegistryEntry && launchedKeys.remove(key)) {
            ((RegistryEntry) entry).callback.onActivityResult(new contract.ActivityResult(data));
        } else {
            parsedPendingResults.remove(key);
            // Unlike androidx, stores the bare Intent.
            pendingResults.putParcelable(key, data);
        }
        return true;
    }
}
