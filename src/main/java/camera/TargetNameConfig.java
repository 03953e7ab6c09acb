/*
 * Declares two shared constants, one typed String and one typed Class, each with its own camerax
 * target id string.
 */
package camera;

import androidx.camera.core.impl.c1_2;

public interface TargetNameConfig extends c1_2 {

    androidx.camera.core.impl.c_2 TARGET_NAME = new androidx.camera.core.impl.c_2(null, String.class, "camerax.core.target.name");
    androidx.camera.core.impl.c_2 TARGET_CLASS = new androidx.camera.core.impl.c_2(null, Class.class, "camerax.core.target.class");

}
