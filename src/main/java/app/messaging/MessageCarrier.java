/*
 * Exposes one MessageIdentity through getMessage, the same contract as MessageHolder.
 */
package app.messaging;

public interface MessageCarrier {

  MessageIdentity getMessage();
}
