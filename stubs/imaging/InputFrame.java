// Stand-in for the ML Kit InputImage (type only).
package imaging;

public class InputFrame {
}
