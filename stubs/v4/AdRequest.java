// Stand-in for Play services ads' ad request (obfuscated v4 name), built from a builder.
package v4;

public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
