// Stand-in for an obfuscated library factory, under the name app.consent.HelperProvider: creates a helper object.
package app.consent;

public interface HelperProvider {
    Object createHelper();
}
