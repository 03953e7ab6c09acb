/*
 * Immutable value holding four connectivity flags; equals, hashCode and toString all read those
 * same four fields, so two instances with matching flags compare equal and hash alike.
 */
package app.network;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument also fails this instanceof test, so equals(null) returns false.
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Folds the flags as base-31 digits in field order: all true gives ((31+1)*31+1)*31+1 =
        // 30784, all false gives 0, and each of the sixteen combinations gets a distinct value.
        int connected = this.isConnected ? 1 : 0;
        int result = connected * 31;
        int validated = this.isValidated ? 1 : 0;
        result = (result + validated) * 31;
        int metered = this.isMetered ? 1 : 0;
        result = (result + metered) * 31;
        int notRoaming = this.isNotRoaming ? 1 : 0;
        return result + notRoaming;
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
    }
}
