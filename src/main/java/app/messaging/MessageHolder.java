/*
 * Declares only getMessage, returning a MessageIdentity, exactly like MessageCarrier and
 * MessageProvider.
 */
package app.messaging;

public interface MessageHolder {

  MessageIdentity getMessage();
}
