// Stand-in for a library observable's observer (type only).
package reactive;

public interface Observer {
}
