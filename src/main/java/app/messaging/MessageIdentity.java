/*
 * Reduces a message to its string id, the one thing getMessage callers read.
 */
package app.messaging;

public interface MessageIdentity {
  String getMessageId();
}
