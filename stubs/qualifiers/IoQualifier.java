// Stand-in for the Firebase executor qualifier annotation @Io.
package qualifiers;

public @interface IoQualifier {
}
