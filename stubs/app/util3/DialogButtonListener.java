// Stand-in for the emoji2 metadata-loader callback (type only).
package app.util3;

public class DialogButtonListener {
}
