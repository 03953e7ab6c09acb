// Stand-in for androidx.emoji2 DefaultEmojiCompatConfig: the config with the font metadata loader, or null.
package util;

import android.content.Context;

import emoji.FontMetadataLoader;

public final class EmojiConfigFactory {
    /** The emoji config (its loader). */
    public static class Config {
        public final FontMetadataLoader loader = new FontMetadataLoader();
    }

    private EmojiConfigFactory() {
    }

    /** No downloadable-font provider is installed here, so there is no config. */
    public static Config create(Context context) {
        return null;
    }
}
