/*
 * Supplies a MessageIdentity through getMessage; implementers differ from MessageHolder only by
 * type.
 */
package app.messaging;

public interface MessageSource {

  MessageIdentity getMessage();

}
