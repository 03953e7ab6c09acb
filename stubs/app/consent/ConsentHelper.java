// Stand-in for an obfuscated library helper object, under the name app.consent.ConsentHelper (holds nothing).
package app.consent;

public class ConsentHelper {
    public ConsentHelper() {
    }
}
