// Stand-in for the Firebase executor qualifier annotation @Blocking.
package qualifiers;

public @interface BlockingQualifier {
}
