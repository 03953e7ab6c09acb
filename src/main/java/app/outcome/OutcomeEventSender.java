/*
 * Senders for four kinds of outcome: plain, unique, weighted, and session end. Each takes a Kotlin
 * Continuation and returns Object, following the calling convention of a Kotlin suspend function,
 * with the resulting OutcomeEvent delivered through the continuation.
 */
package app.outcome;

import kotlin.coroutines.Continuation;

public interface OutcomeEventSender {
    Object sendOutcomeEvent(String outcomeName, Continuation<? super OutcomeEvent> callback);
    Object sendUniqueOutcomeEvent(String outcomeName, Continuation<? super OutcomeEvent> callback);
    Object sendOutcomeEventWithValue(String outcomeName, float weight, Continuation<? super OutcomeEvent> callback);
    Object sendSessionEndOutcomeEvent(long totalSessionTime, Continuation<? super OutcomeEvent> callback);
}
