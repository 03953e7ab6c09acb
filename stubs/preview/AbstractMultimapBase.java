// Stand-in for a TextureViewImpl callback under the name the code uses (the view implementation it belongs to).
package preview;

public class AbstractMultimapBase {
    public final MenuSheet owner;

    public AbstractMultimapBase(MenuSheet owner) {
        this.owner = owner;
    }
}
