// Stand-in for an ads-library handler (type only).
package adutil;

public class AdHandler {
}
