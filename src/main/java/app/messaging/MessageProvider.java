/*
 * Another single-method contract handing out a MessageIdentity, identical in shape to
 * MessageSource.
 */
package app.messaging;

public interface MessageProvider {

  MessageIdentity getMessage();
}
