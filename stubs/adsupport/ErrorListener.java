// Stand-in for an ads-library cache callback under the name the code uses (remove one group from a cache).
package adsupport;

public interface ErrorListener {
    boolean removeFromCache(String groupName);
}
