// Stand-in for a Play services API client handed to a registration helper (type only).
package app.dialog;

public class ServiceClient {
}
