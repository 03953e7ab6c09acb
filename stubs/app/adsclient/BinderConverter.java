// Stand-in for Play services' remote creator, under the name app.adsclient.BinderConverter: turns a binder into its interface.
package app.adsclient;

public interface BinderConverter {
    Object asInterface(Object binder);
}
