// Stand-in for Play services ads' response info (obfuscated c5): the response id of an ad request.
package c5;

public class ResponseHolder {
    public final String responseId;

    public ResponseHolder(String responseId) {
        this.responseId = responseId;
    }
}
