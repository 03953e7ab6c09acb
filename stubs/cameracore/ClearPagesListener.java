// Stand-in for CameraX's ImageInfo (renamed cameracore.ClearPagesListener): tag bundle, rotation and timestamp of an image.
package cameracore;

import androidx.camera.core.impl.q1_2;

public interface ClearPagesListener {
    q1_2 getTagBundle();

    int getRotationDegrees();

    long getTimestamp();
}
