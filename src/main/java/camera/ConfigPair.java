/*
 * Mutable holder for two t1_2 references, both null until they are assigned.
 */
package camera;

import androidx.camera.core.impl.t1_2;

public final class ConfigPair {

    public t1_2 first;

    public t1_2 second;
}
