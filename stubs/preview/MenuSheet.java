// Stand-in for CameraX's TextureViewImpl under the name the code uses (the surface texture it keeps after detaching).
package preview;

import android.graphics.SurfaceTexture;

public class MenuSheet {
    public SurfaceTexture detachedTexture;
}
