// Stand-in for a library text handler (true when the text was handled).
package handlers;

public interface TextHandler {
    boolean handle(String text);
}
