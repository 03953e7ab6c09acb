// Stand-in for the Firebase executor qualifier annotation @Background.
package qualifiers;

public @interface BackgroundQualifier {
}
