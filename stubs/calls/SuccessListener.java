// Stand-in for a Play services remote call under the name the code uses (sends one call to a client's service for a task source).
package calls;

public interface SuccessListener {
    void sendMessage(Object client, Object taskSource);
}
