package app.messaging;

/** What came of a message: the action that was taken on it. */
public interface MessageOutcome {
}
