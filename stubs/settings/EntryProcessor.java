// Stand-in for a library key/value entry processor.
package settings;

import java.util.Map;

import pipeline.EntryContext;

public interface EntryProcessor {
    void process(EntryContext context, Map.Entry<String, String> entry);
}
