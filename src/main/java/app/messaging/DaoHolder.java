package app.messaging;

/** Listens for clicks on a message; added to and removed from a {@link TriggerManager}. */
public interface DaoHolder {
}
