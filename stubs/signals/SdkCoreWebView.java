// Stand-in for the Play services ads SDK-core web view (marker).
package signals;

public class SdkCoreWebView {
}
