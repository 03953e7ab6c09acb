// Stand-in for the Play services AppSetIdClient (its fallback source).
package appset;

import tasks.ReviewTask;

public class AppSetClient {
    /** Fallback app-set id source. */
    public static class Fallback {
        public ReviewTask getInfo() {
            return ReviewTask.completed(null);
        }
    }

    public final Fallback fallback = new Fallback();
}
