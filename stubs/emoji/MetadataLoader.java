// Stand-in for androidx.emoji2 EmojiCompat.MetadataRepoLoader.
package emoji;

public interface MetadataLoader {
    void initializeEmoji(app.util3.DialogButtonListener callback);
}
