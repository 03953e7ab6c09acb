// Stand-in for the datatransport LogResponse (nextRequestWaitMillis read from the JSON body).
package transportmodel;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadResponse {
    public final long nextRequestMillis;

    public UploadResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static UploadResponse parse(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            text.append(buffer, 0, n);
        }
        try {
            JSONObject json = new JSONObject(text.toString());
            // A missing field gives 0 here; the datatransport LogResponse parser throws
            // IOException instead.
            return new UploadResponse(json.optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
