// Stand-in for the Play services GmsLogger (tag and message prefix).
package common;

public class TagLogger {
    public final String tag;
    public final String messagePrefix;

    public TagLogger(String tag, String messagePrefix) {
        this.tag = tag;
        this.messagePrefix = messagePrefix;
    }

    public String prefix(String message) {
        return messagePrefix == null || messagePrefix.isEmpty() ? message : messagePrefix.concat(message);
    }
}
