// Stand-in for the measurement event parameters wrapper.
package measurement;

import android.os.Bundle;

public class ParameterBundle {
    public final Bundle bundle;

    public ParameterBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
