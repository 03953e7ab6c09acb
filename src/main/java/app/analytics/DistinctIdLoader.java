package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import app.events.MessageParams;

import java.util.concurrent.Callable;

/**
 * Loads the named shared preferences and, when a people distinct id is stored there,
 * hands it to the client's message dispatcher.
 */
public final class DistinctIdLoader implements Callable<Object> {

  public final String prefsName;
  public final Context context;
  public final MessageParams holder;

  public DistinctIdLoader(
      final Context context, final String prefsName, MessageParams holder) {
    this.context = context;
    this.prefsName = prefsName;
    this.holder = holder;
  }

  @Override
  public final Object call() {
    // The preferences are fetched before the null check, so call() returns them even when holder
    // is null or no id is stored.
    SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

    if (holder != null) {
      String storedDistinctId = preferences.getString("people_distinct_id", null);

      if (storedDistinctId != null) {
        // holder.mSource must be an AnalyticsTracker. Any other type throws ClassCastException here,
        // and the message is not posted.
        AnalyticsTracker client = (AnalyticsTracker) holder.mSource;
        PeopleIdentity message = new PeopleIdentity(storedDistinctId, client.token);
        MessageDispatcher dispatcher = client.dispatcher;
        // Queue the stored id on the dispatcher's handler as message type 4.
        Message handlerMessage = Message.obtain();
        handlerMessage.what = 4;
        handlerMessage.obj = message;
        dispatcher.handler.send(handlerMessage);
      }
    }

    // The caller always gets the preferences back, whether or not a message was posted.
    return preferences;
  }
}
