/*
 * Pairs a MessageOutcome result with the MessageIdentity of the message it belongs to.
 */
package app.messaging;

public interface MessageResult {
  MessageOutcome getResult();
  MessageIdentity getMessage();
}
