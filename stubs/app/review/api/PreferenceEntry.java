// Stand-in for WorkManager's Preference row (under the code's name): a key and its long value.
package app.review.api;

public class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
