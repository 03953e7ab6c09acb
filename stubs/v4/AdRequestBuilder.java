// Stand-in for Play services ads' ad request builder (obfuscated v4 name); holds the builder kind the code passes.
package v4;

public class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
