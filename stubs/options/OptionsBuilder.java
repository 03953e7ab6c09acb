// Stand-in for an ML Kit model-options builder (renamed options.OptionsBuilder): the values that ModelOptions copies.
package options;

public class OptionsBuilder {
    public Object name;
    public Object version;
    public Object path;
    public Object hash;
    public Object source;
    public Object label;
    public Object enabled;
    public Object cacheable;
    public Object verbose;
    public Object maxSize;
    public Object minSize;
}
