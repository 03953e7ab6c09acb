// Stand-in for the datatransport SQLiteEventStore.Function (apply to the database).
package eventstore;

public interface Function4 {
    Object apply(Object input);
}
