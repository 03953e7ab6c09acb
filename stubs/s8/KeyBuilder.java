// Stand-in for an ML Kit log-key builder (renamed s8.KeyBuilder): the key that KeyWrapper takes.
package s8;

public class KeyBuilder {
    public Object key;
}
