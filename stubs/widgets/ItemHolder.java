// Stand-in for a library single-item holder.
package widgets;

public class ItemHolder {
    public Object item;
}
