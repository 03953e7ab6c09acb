// Stand-in for androidx.emoji2 EmojiCompat.MetadataRepoLoaderCallback under the name the code uses.
package util;

public interface LoadCallback {
    void onLoaded(Object metadataRepo);

    void onFailed(Throwable throwable);
}
