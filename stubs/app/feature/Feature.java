// Stand-in for the gms feature type.
package app.feature;

public interface Feature {
}
