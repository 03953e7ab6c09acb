// Stand-in for the Play services ApiException (its status code).
package api;

public class ServiceException extends Exception {
    /** The status of the failed call. */
    public static class Status {
        public final int statusCode;

        public Status(int statusCode) {
            this.statusCode = statusCode;
        }
    }

    public final Status status;

    public ServiceException(int statusCode) {
        super(String.valueOf(statusCode));
        this.status = new Status(statusCode);
    }
}
