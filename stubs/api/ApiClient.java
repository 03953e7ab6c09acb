// Stand-in for a Play services GoogleApiClient (marker).
package api;

public class ApiClient {
}
