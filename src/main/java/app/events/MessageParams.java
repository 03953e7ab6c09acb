/*
 * Gathers several unrelated helpers that all act on one untyped field, mSource, whose real type
 * depends on which constructor was used. The notification readers treat it as a Bundle of "gcm.n."
 * or "gcm.notification." keys. The identity and people-property methods treat it as an
 * AnalyticsTracker, whose identity object is loaded lazily under its own lock. The session methods
 * treat it as a SessionHost, and the byte readers treat it as a ByteBuffer. Every method casts
 * mSource on each use, so a method only works on an instance built around the matching object.
 */
package app.events;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.y0_2;
import androidx.core.os.HandlerCompat;
import androidx.core.util.Preconditions;

import com.google.android.gms.internal.measurement.gb_2;

import processing.AllowClickListener;
import processing.ClosableSurface;
import processing.FrameProcessor;

import app.analytics.AnalyticsTracker;
import app.analytics.DistinctIdLoader;
import app.analytics.MessageDispatcher;
import app.analytics.MessageTypes;
import app.analytics.PeopleIdentity;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import app.consent.NavBarBinding;
import app.consent.DefaultListeners;
import app.consent.DialogDismissListener;
import app.consent.PopupItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppLog;
import app.util3.InsertTabCallable;

import work.ProcessorHolder;

import metrics.AppRuntime;
import metrics.Flags;
import metrics.HostLog;
import metrics.SessionHost;
import metrics.SessionPrefs;

import adapter.ProtoFieldWriter;

import ui.UrlTask;
import ui.ToolbarClickListener;

import ads.Guards;

import camera.TargetNameConfig;

import app.common.TaskRunnable;

import callback.ResultCallback;

import handlers.TextHandler;

import quirks.DeviceQuirk;

import workers.TaskThread;

public final class MessageParams
    implements ResultCallback, TextHandler, NavBarBinding {

  /**
   * Set only by the constructors; each method casts it to the type it needs, and a mismatched
   * instance throws ClassCastException.
   */
  public Object mSource;

  public MessageParams(Object obj) {
    this.mSource = obj;
  }

  /**
   * The single-thread executor runs the tasks from submitTask one at a time, in the order they
   * were submitted.
   */
  public MessageParams() {
    this.mSource = Executors.newSingleThreadExecutor();
  }

  /**
   * Type 6 wraps the quirks in a ProtoFieldWriter. Any other type stores the DeviceQuirk value, or
   * null when no DeviceQuirk is present.
   */
  public MessageParams(b1_2 quirks, int type) {
    if (type != 6) {
      DeviceQuirk quirk = (DeviceQuirk) quirks.b(DeviceQuirk.class);
      if (quirk == null) {
        this.mSource = null;
        return;
      } else {
        this.mSource = quirk.value;
        return;
      }
    }
    this.mSource = new ProtoFieldWriter(quirks);
  }

  /**
   * Type 11 stores an async Handler on the main looper, type 18 leaves mSource null, and every
   * other type builds a mutable config.
   */
  public MessageParams(int type) {
    Object createAsync;
    if (type != 11) {
      if (type != 18) {
        // Fills in a default target class and a unique target name when none are set.
        y0_2 config = w0_2.j();
        this.mSource = config;
        androidx.camera.core.impl.c_2 classOption = TargetNameConfig.TARGET_CLASS;
        Object obj = null;
        // An IllegalArgumentException from the lookup is swallowed, leaving obj null so the option
        // counts as unset.
        try {
          obj = config.c(classOption);
        } catch (IllegalArgumentException e) {
        }
        Class cls = (Class) obj;
        // Passes when no class is set or it is already ToolbarClickListener; the name is generated
        // only when none is stored, as the canonical class name plus "-" plus a random UUID.
        if (cls == null || cls.equals(ToolbarClickListener.class)) {
          ((w0_2) this.mSource).o(TargetNameConfig.TARGET_CLASS,
              ToolbarClickListener.class);
          y0_2 mutableConfig = (w0_2) this.mSource;
          androidx.camera.core.impl.c_2 nameOption = TargetNameConfig.TARGET_NAME;
          Object obj2 = null;
          try {
            obj2 = mutableConfig.c(nameOption);
          } catch (IllegalArgumentException e) {
          }
          if (obj2 == null) {
            String str = ToolbarClickListener.class.getCanonicalName() + "-"
                + UUID.randomUUID();
            ((w0_2) this.mSource).o(TargetNameConfig.TARGET_NAME, str);
          }
        } else {
          throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
      }
    } else {
      createAsync = HandlerCompat.createAsync(Looper.getMainLooper());
      this.mSource = createAsync;
    }
  }

  /**
   * The new distinct id is persisted under the identity lock before the message is built, so
   * anything that reads identity afterwards sees the new value. The message sent has what 4 and
   * carries the id and the tracker token.
   */
  public static void sendIdentity(MessageParams params, String str) {
    synchronized (((AnalyticsTracker) params.mSource).identity) {
      MessageTypes messageTypes = ((AnalyticsTracker) params.mSource).identity;
      synchronized (messageTypes) {
        if (!messageTypes.loaded) {
          messageTypes.load();
        }
        messageTypes.distinctId = str;
        messageTypes.save();
      }
    }
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) params.mSource;
    PeopleIdentity peopleIdentity =
        new PeopleIdentity(str, analyticsTracker.token);
    MessageDispatcher messageDispatcher = analyticsTracker.dispatcher;
    Message obtain = Message.obtain();
    obtain.what = 4;
    obtain.obj = peopleIdentity;
    messageDispatcher.handler.send(obtain);
  }

  /**
   * True when either "gcm.n.e" or "gcm.notification.e" holds exactly "1"; a missing key or any
   * other value gives false.
   */
  public static boolean hasNotificationFlag(Bundle bundle) {
    return "1".equals(bundle.getString("gcm.n.e"))
        || "1".equals(
        bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
  }

  /**
   * Six is the length of "gcm.n.", so "gcm.n.title" becomes "title"; keys without that prefix come
   * back unchanged.
   */
  public static String stripPrefix(String str) {
    return str.startsWith("gcm.n.") ? str.substring(6) : str;
  }

  /**
   * Only logs the failure; nothing is retried or rethrown.
   */
  @Override
  public void onFailure(Throwable th) {
    AppLog.error("SurfaceProcessorNode",
        "Downstream node failed to provide Surface.", th);
  }

  /**
   * Sends {str: obj} under "$append" through buildPropertiesJson. A disabled tracker returns
   * silently, and a JSON failure is logged rather than thrown.
   */
  public void appendProperty(Object obj, String str) {
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.mSource;
    Object obj2 = this.mSource;
    if (((AnalyticsTracker) obj2).isDisabled()) {
      return;
    }
    try {
      JSONObject jSONObject = new JSONObject();
      jSONObject.put(str, obj);
      JSONObject jSONObjectBuildPropertiesJson = buildPropertiesJson(jSONObject, "$append");
      AnalyticsTracker.sendPeopleMessage(analyticsTracker, jSONObjectBuildPropertiesJson);
    } catch (JSONException e) {
      InsertTabCallable.logError("MixpanelAPI.API", "Exception appending a property", e);
    }
  }

  /**
   * True for "1" or any casing of "true"; a missing key gives null, which parseBoolean treats as
   * false.
   */
  public boolean getBoolean(String str) {
    String param = getParam(str);
    return "1".equals(param) || Boolean.parseBoolean(param);
  }

  /**
   * A released processor gets the surface closed at once. Otherwise the surface goes to the
   * processor together with a TaskRunnable.
   */
  @Override
  public void onSuccess(Object obj) {
    UrlTask urlTask = (UrlTask) obj;
    Preconditions.checkNotNull(urlTask);
    AllowClickListener allowClickListener = (AllowClickListener) ((FrameProcessor) ((ProcessorHolder) this.mSource).processor);
    if (allowClickListener.released.get()) {
      ((ClosableSurface) urlTask).close();
    } else {
      TaskRunnable task = new TaskRunnable(21, allowClickListener, urlTask);
      allowClickListener.submit(task, new androidx.activity.d_2(urlTask, 15));
    }
  }

  /**
   * Returns null for a missing, empty or non-numeric value. For example, "abc" under "gcm.n.ttl"
   * is logged as "ttl(abc)".
   */
  public Integer getInteger(String str) {
    String param = getParam(str);
    if (!TextUtils.isEmpty(param)) {
      try {
        return Integer.parseInt(param);
      } catch (NumberFormatException e) {
        Log.w("NotificationParams",
            "Couldn't parse value of " + stripPrefix(str) + "(" + param
                + ") into an int");
      }
    }
    return null;
  }

  /**
   * Returns null when the value is missing, empty or malformed JSON, so callers must handle null
   * rather than an empty array.
   */
  public JSONArray getJsonArray(String str) {
    String param = getParam(str);
    if (!TextUtils.isEmpty(param)) {
      try {
        return new JSONArray(param);
      } catch (JSONException e) {
        Log.w("NotificationParams",
            "Malformed JSON for key " + stripPrefix(str) + ": " + param
                + ", falling back to default");
      }
    }
    return null;
  }

  /**
   * The literal value under str2 wins. Otherwise str2 + "_loc_key" names a string resource in
   * package str, formatted with the strings under str2 + "_loc_args". For example, "gcm.n.title"
   * reads "gcm.n.title_loc_key" and then "gcm.n.title_loc_args". Every fallback failure returns
   * null.
   */
  public String getLocalizedString(Resources resources, String str,
      String str2) {
    String param = getParam(str2);
    if (!TextUtils.isEmpty(param)) {
      return param;
    }
    String param2 = getParam(str2.concat("_loc_key"));
    if (TextUtils.isEmpty(param2)) {
      return null;
    }
    int identifier = resources.getIdentifier(param2, "string", str);
    // getIdentifier returns 0 when no resource matches, so the key is treated as absent.
    if (identifier == 0) {
      Log.w("NotificationParams",
          stripPrefix(str2.concat("_loc_key")) + " resource not found: " + str2
              + " Default value will be used.");
      return null;
    }
    JSONArray jsonArray = getJsonArray(str2.concat("_loc_args"));
    String[] args;
    if (jsonArray == null) {
      args = null;
    } else {
      int length = jsonArray.length();
      args = new String[length];
      for (int i = 0; i < length; i++) {
        args[i] = jsonArray.optString(i);
      }
    }
    // Without any _loc_args the resource is returned unformatted, so any placeholders in it stay
    // literal.
    if (args == null) {
      return resources.getString(identifier);
    }
    try {
      return resources.getString(identifier, args);
    } catch (MissingFormatArgumentException e) {
      Log.w("NotificationParams",
          "Missing format argument for " + stripPrefix(str2) + ": "
              + Arrays.toString(args) + " Default value will be used.",
          e);
    }
    return null;
  }

  /**
   * Reads from the Bundle held in mSource and returns null when neither key form is present.
   */
  public String getParam(String str) {
    Bundle bundle = (Bundle) this.mSource;
    // Falls back to the "gcm.notification." form of a "gcm.n." key.
    if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
      String key = str.startsWith("gcm.n.")
          ? str.replace("gcm.n.", "gcm.notification.") : str;
      if (((Bundle) this.mSource).containsKey(key)) {
        str = key;
      }
    }
    return bundle.getString(str);
  }

  /**
   * Sends {str: amount} under "$add". For example, ("visits", 1.0) produces
   * {"$add":{"visits":1.0}, "$token":..., ...}. A disabled tracker sends nothing.
   */
  public void incrementProperty(String str, double amount) {
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.mSource;
    Object obj = this.mSource;
    if (((AnalyticsTracker) obj).isDisabled()) {
      return;
    }
    HashMap map = new HashMap();
    map.put(str, Double.valueOf(amount));
    AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) obj;
    if (analyticsTracker2.isDisabled()) {
      return;
    }
    JSONObject jSONObject = new JSONObject(map);
    try {
      JSONObject jSONObjectBuildPropertiesJson = buildPropertiesJson(jSONObject, "$add");
      AnalyticsTracker.sendPeopleMessage(analyticsTracker, jSONObjectBuildPropertiesJson);
    } catch (JSONException e) {
      InsertTabCallable.logError("MixpanelAPI.API", "Exception incrementing properties", e);
    }
  }

  /**
   * Requires the executor from the no-argument constructor. The returned future lets the caller
   * wait for the DistinctIdLoader result.
   */
  public FutureTask submitTask(Context context, String str,
      MessageParams messageParams) {
    DistinctIdLoader distinctIdLoader =
        new DistinctIdLoader(context, str, messageParams);
    FutureTask futureTask = new FutureTask(distinctIdLoader);
    ((Executor) this.mSource).execute(futureTask);
    return futureTask;
  }

  /**
   * Iterates the original's keys while removing from the copy, so the loop never modifies the set
   * it walks. Only keys starting with "google.c.a." and the key "from" remain.
   */
  public Bundle copyFilteredBundle() {
    Bundle bundle = new Bundle((Bundle) this.mSource);
    for (String str : ((Bundle) this.mSource).keySet()) {
      if (!str.startsWith("google.c.a.") && !str.equals("from")) {
        bundle.remove(str);
      }
    }
    return bundle;
  }

  /**
   * Starts a new thread for every call and always reports the text as handled.
   */
  @Override
  public boolean handle(String str) {
    new TaskThread(1, str).start();
    return true;
  }

  /**
   * Masking maps the signed int to the range 0 to 4294967295. For example, bytes FF FF FF FF give
   * -1, which becomes 4294967295. The buffer position advances by 4.
   */
  public long readUnsignedInt() {
    return ((ByteBuffer) this.mSource).getInt() & 4294967295L;
  }

  public int getSize() {
    return ((androidx.datastore.preferences.protobuf.h_2) this.mSource).size();
  }

  /**
   * Both arguments are ignored and mSource stays null.
   */
  public MessageParams(int type, int extra) {
  }

  /**
   * Moves the position forward by count; ByteBuffer.position throws IllegalArgumentException when
   * the result is negative or past the limit.
   */
  public void skip(int count) {
    ByteBuffer byteBuffer = (ByteBuffer) this.mSource;
    ByteBuffer byteBuffer2 = (ByteBuffer) this.mSource;
    byteBuffer.position(byteBuffer2.position() + count);
  }

  /**
   * Reads the distinct id, device id and persisted flag, each under the identity lock and loading
   * identity first if needed. It then builds {str: obj, "$token", "$time" in milliseconds,
   * "$had_persisted_distinct_id", "$mp_metadata"}. "$device_id" is added only when non-null, and
   * "$distinct_id" and "$user_id" only when non-null, both set to the same value.
   */
  public JSONObject buildPropertiesJson(Object obj, String str)
      throws JSONException {
    String str2;
    JSONObject jSONObject = new JSONObject();
    MessageTypes messageTypes = ((AnalyticsTracker) this.mSource).identity;
    synchronized (messageTypes) {
      if (!messageTypes.loaded) {
        messageTypes.load();
      }
      str2 = messageTypes.distinctId;
    }
    AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.mSource;
    MessageTypes messageTypes2 = analyticsTracker.identity;
    String deviceId;
    synchronized (messageTypes2) {
      if (!messageTypes2.loaded) {
        messageTypes2.load();
      }
      deviceId = messageTypes2.deviceId;
    }
    jSONObject.put(str, obj);
    jSONObject.put("$token", analyticsTracker.token);
    jSONObject.put("$time", System.currentTimeMillis());
    MessageTypes messageTypes3 = analyticsTracker.identity;
    boolean hadPersistedDistinctId;
    synchronized (messageTypes3) {
      if (!messageTypes3.loaded) {
        messageTypes3.load();
      }
      hadPersistedDistinctId = messageTypes3.hadPersistedDistinctId;
    }
    jSONObject.put("$had_persisted_distinct_id", hadPersistedDistinctId);
    if (deviceId != null) {
      jSONObject.put("$device_id", deviceId);
    }
    if (str2 != null) {
      jSONObject.put("$distinct_id", str2);
      jSONObject.put("$user_id", str2);
    }
    jSONObject.put("$mp_metadata", analyticsTracker.sessionMetadata.toJson(false));
    return jSONObject;
  }

  /**
   * A timeout at timestamp marks a new session as pending and, when the sessionReset flag is
   * enabled, resets stored session data. Activity time is written after the timeout check. A
   * pending flag left set by an earlier call also starts a session, even without a new timeout.
   */
  public void startSessionIfNeeded(long timestamp, boolean flag) {
    ((SessionHost) this.mSource).verifyThread();
    ((SessionHost) this.mSource).prepare();
    if (((SessionHost) this.mSource).getPrefs()
        .hasTimedOut(timestamp)) {
      ((SessionHost) this.mSource).getPrefs()
          .newSessionPending.set(true);
      gb_2.a();
      if (((SessionHost) this.mSource).getConfig()
          .isEnabled(null, Flags.sessionReset)) {
        ((SessionHost) this.mSource).getStorage()
            .resetSession();
      }
    }
    ((SessionHost) this.mSource)
        .getPrefs().activityTime.set(timestamp);
    if (((SessionHost) this.mSource).getPrefs().newSessionPending.get()) {
      startSession(timestamp);
    }
  }

  /**
   * Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. When the app is not in the
   * foreground, the pending flag stays set for startSessionIfNeeded to act on later.
   */
  public void checkForegroundSession() {
    ((SessionHost) this.mSource).verifyThread();
    SessionPrefs sessionPrefs = ((SessionHost) this.mSource).getPrefs();
    if (sessionPrefs.hasTimedOut(System.currentTimeMillis())) {
      ((SessionHost) this.mSource).getPrefs()
          .newSessionPending.set(true);
      ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
          new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(runningAppProcessInfo);
      if (runningAppProcessInfo.importance == 100) {
        ((SessionHost) this.mSource).getLog()
            .info.log("Detected application was in foreground");
        startSession(System.currentTimeMillis());
      }
    }
  }

  /**
   * Does nothing unless the runtime is ready, which leaves a pending flag set for a later retry.
   * The session id is the timestamp in whole seconds, so 12345678 ms gives 12345.
   */
  public void startSession(long timestamp) {
    ((SessionHost) this.mSource).verifyThread();
    AppRuntime appRuntime = (AppRuntime) ((SessionHost) this.mSource).runtime;
    if (appRuntime.isReady()) {
      ((SessionHost) this.mSource)
          .getPrefs().activityTime.set(timestamp);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      HostLog hostLog = ((SessionHost) this.mSource).getLog();
      hostLog.info.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
      long sessionId = timestamp / 1000L;
      ((SessionHost) this.mSource)
          .getEventRecorder().setUserProperty("auto", "_sid", Long.valueOf(sessionId), timestamp);
      SessionPrefs sessionPrefs = ((SessionHost) this.mSource)
          .getPrefs();
      sessionPrefs.sessionId.set(sessionId);
      ((SessionHost) this.mSource).getPrefs().newSessionPending.set(false);
      Bundle bundle = new Bundle();
      bundle.putLong("_sid", sessionId);
      ((SessionHost) this.mSource)
          .getEventRecorder().logEvent(timestamp, bundle, "auto", "_s");
      String referrer = ((SessionHost) this.mSource)
          .getPrefs().referrer.get();
      // The "_ssr" event is logged only when a referrer is stored, carrying it as "_ffr".
      if (!TextUtils.isEmpty(referrer)) {
        Bundle bundle2 = new Bundle();
        bundle2.putString("_ffr", referrer);
        ((SessionHost) this.mSource)
            .getEventRecorder().logEvent(timestamp, bundle2, "auto", "_ssr");
      }
    }
  }

  /**
   * Each call returns a new PopupItemClickListener, but all of them share the single static
   * dismiss listener from DefaultListeners.
   */
  @Override
  public Object create() {
    DialogDismissListener listener = DefaultListeners.dismissListener;
    Guards.check(listener);
    return new PopupItemClickListener(listener);
  }
}
