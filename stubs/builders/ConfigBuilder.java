// Stand-in for a CameraX ExtendableBuilder (its mutable config).
package builders;

public interface ConfigBuilder {
    androidx.camera.core.impl.v0_2 getMutableConfig();
}
