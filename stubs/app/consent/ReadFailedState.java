// Stand-in for a library wrapper of a holder.
package app.consent;

public class ReadFailedState {
    public final DaoHolder holder;

    public ReadFailedState(DaoHolder holder) {
        this.holder = holder;
    }
}
