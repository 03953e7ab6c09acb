// Stand-in for a library entry-processing context (type only).
package pipeline;

public class EntryContext {
}
