// Stand-in for the Firebase executor qualifier annotation @Lite.
package qualifiers;

public @interface LiteQualifier {
}
