// Stand-in for androidx.emoji2 EmojiCompat.InitCallback under the name the code uses.
package initialization;

public interface InitCallback {
    void onInitialized();

    void onFailed(Throwable throwable);
}
