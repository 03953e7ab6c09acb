/*
 * Adapts one delegate object to many callback interfaces, choosing behavior from the kind field
 * and the delegate's runtime type. Constructors fix that pair: consent maps (kind 18), completed
 * camera use-case configs (kind 5), a camera quirk (3), the application context (8), or any
 * delegate with a caller-given kind. Most methods ignore kind and cast delegate to the type they
 * need, so calling a method on an adapter built around another delegate ends in a
 * ClassCastException. Card sizing routes every call through getDrawable and ends in F, which
 * writes minimum size and padding back to the card.
 */
package vision;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.activity.h_2;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.c1_2;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.h0_2;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.l1_2;
import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.s1_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.y0_2;
import androidx.camera.core.impl.z0_2;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.a;
import androidx.cardview.widget.c_2;
import androidx.cardview.widget.d_2;
import androidx.cardview.widget.f_2;
import androidx.core.util.Preconditions;
import androidx.profileinstaller.ProfileInstallReceiver;

import api.ServiceException;

import app.common.CameraImpl;
import app.common.CameraTask;
import app.common.DispatchRunnable;
import app.common.OfflineQueryCallable;
import app.common.ToolbarClickListener;
import app.consent.AppProvider;
import app.consent.ClearPagesListener;
import app.consent.NavBarBinding;
import app.events.MessageParams;
import app.util3.AppLog;
import app.util3.ConfigFactory;
import app.util3.DetectorOptions;
import app.util3.DialogButtonListener;
import app.util3.ModuleType;
import app.util3.SessionHolder;

import appset.AppSetClient;

import boundary.BoundaryCast;

import camera.TargetNameConfig;

import camerafutures.CombinedFuture;
import camerafutures.ResultCallback;

import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

import common.ConnectionListener;

import connection.ConnectionHandler;

import crashreport.CrashController;
import crashreport.TaskAwait;
import crashreport.UncaughtExceptionTask;

import emoji.MetadataLoader;
import emoji.NamedThreadFactory;

import executors.ParcelWriter;

import features.FeatureFlags;

import futures.Completer;
import futures.FutureResolver;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import json.JsonConfig;
import json.JsonEncoderContext;

import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.EventLogger;
import measurement.EventRecorder;
import measurement.MeasurementHost;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import profiles.InstallCallback;
import profiles.ProfileCallbacks;

import quirks.CameraQuirk;

import records.DetectionRecordBuilder;

import tasks.ReviewTask;
import tasks.TaskContinuation;
import tasks.TaskResult;

import time.WallClock;

import usecases.CameraStateError;
import usecases.ImageUseCase;

import webview.ActionClickListener;

public class ProviderAdapter
        implements ResultCallback,
        c1_2,
        s1_2,
        FutureResolver,
        d_2,
        MetadataLoader,
        InstallCallback,
        ActionClickListener,
        ConnectionListener,
        TaskContinuation,
        NavBarBinding,
        EventLogger,
        ConfigFactory {
    // selects the role of this instance for get() and toString()
    public int kind;
    /**
     * Untyped holder; each method casts it, so its runtime type must match every method called on
     * this instance.
     */
    public Object delegate;

    public ProviderAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ProviderAdapter(Set set) {
        kind = 0;
        this.delegate = new HashMap();
        new HashMap();
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            h_2.v(iterator.next());
            throw null;
        }
    }

    @Override
    public final OfflineQueryCallable createTypeConfig() {
        DetectorOptions detectorOptions = (DetectorOptions) this.delegate;
        DetectionRecordBuilder detectionRecordBuilder = new DetectionRecordBuilder();
        detectionRecordBuilder.type = FeatureFlags.isBundled() ? ModuleType.TYPE_THICK : ModuleType.TYPE_THIN;
        MessageParams messageParams = new MessageParams(18);
        messageParams.mSource = detectorOptions;
        detectionRecordBuilder.options = new SessionHolder(messageParams);
        return new OfflineQueryCallable(detectionRecordBuilder, 0);
    }

    public ProviderAdapter(EnumMap map) {
        kind = 18;
        // Copying into a fresh EnumMap means later setPurposeConsent and setPurposeState calls
        // change only this adapter, never the caller's map.
        EnumMap copy = new EnumMap(ConsentType.class);
        this.delegate = copy;
        copy.putAll(map);
    }

    public ProviderAdapter(b1_2 quirks) {
        kind = 3;
        // Stores whatever quirks.b returns for CameraQuirk.class, cast to that type.
        this.delegate = (CameraQuirk) quirks.b(CameraQuirk.class);
    }

    public ProviderAdapter(Context context) {
        kind = 8;
        // Keeps the application context rather than the given one, so the adapter does not hold on
        // to a short-lived context such as an activity.
        this.delegate = context.getApplicationContext();
    }

    public static f_2 getDrawable(c_2 cardDelegate) {
        return (f_2) ((a) cardDelegate).a;
    }

    @Override
    public final Object get() {
        // Kind 13 returns the delegate unchanged; every other kind treats the delegate as a
        // ClearPagesListener and wraps its Application in a new AppProvider on each call.
        switch (kind) {
            case 13:
                return this.delegate;
            default:
                Application application = (Application) ((ClearPagesListener) this.delegate).get();
                return new AppProvider(application);
        }
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        // The completer can be attached once per CombinedFuture; a second call fails the
        // precondition. The returned value is only a label built from this adapter's toString.
        Preconditions.checkState(((CombinedFuture) this.delegate).completer == null, "The result can only set once!");
        ((CombinedFuture) this.delegate).completer = completer;
        return "ListFuture[" + this + "]";
    }

    public final int getSize() {
        return ((c6_2) this.delegate).m();
    }

    @Override
    public final ColorStateList C(c_2 cardDelegate) {
        return getDrawable(cardDelegate).k;
    }

    @Override
    public final void K(c_2 cardDelegate, ColorStateList colorStateList) {
        f_2 drawable = getDrawable(cardDelegate);
        // A null list becomes a single color of value 0, so the drawable always has a list to
        // resolve below.
        if (colorStateList == null) {
            drawable.getClass();
            colorStateList = ColorStateList.valueOf(0);
        }
        drawable.k = colorStateList;
        // Resolves the color for the drawable's current state, falling back to the list's default,
        // and paints with it right away instead of waiting for a state change.
        int colorForState = colorStateList.getColorForState(drawable.getState(), drawable.k.getDefaultColor());
        drawable.b.setColor(colorForState);
        drawable.invalidateSelf();
    }

    @Override
    public final float G(c_2 cardDelegate) {
        f_2 drawable = getDrawable(cardDelegate);
        float maxShadow = drawable.h;
        float radius = drawable.f;
        float inset = drawable.a;
        float content = Math.max(maxShadow, maxShadow * 1.5f / 2.0f + (radius + inset)) * 2.0f;
        return ((drawable.h * 1.5f) + inset) * 2.0f + content;
    }

    @Override
    public final float H(c_2 cardDelegate) {
        f_2 drawable = getDrawable(cardDelegate);
        float maxShadow = drawable.h;
        float radius = drawable.f;
        float inset = drawable.a;
        float content = Math.max(maxShadow, maxShadow / 2.0f + (radius + inset)) * 2.0f;
        return (drawable.h + inset) * 2.0f + content;
    }

    @Override
    public final float o(c_2 cardDelegate) {
        return getDrawable(cardDelegate).f;
    }

    @Override
    public final void I(a card, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        f_2 drawable = new f_2(context.getResources(), colorStateList, radius, elevation, maxElevation);
        CardView cardView = card.b;
        drawable.o = cardView.getPreventCornerOverlap();
        drawable.invalidateSelf();
        card.a = drawable;
        cardView.setBackgroundDrawable(drawable);
        F(card);
    }

    @Override
    public final void s(c_2 cardDelegate) {
    }

    @Override
    public final void k(c_2 cardDelegate, float radius) {
        f_2 drawable = getDrawable(cardDelegate);
        // Negative radii are rejected; others are rounded to the nearest whole value, e.g. 3.4
        // becomes 3.0 and 3.5 becomes 4.0.
        if (radius < 0.0f) {
            drawable.getClass();
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        float rounded = (int) (radius + 0.5f);
        // Only a changed rounded radius sets l and redraws, but F still runs either way so size
        // and padding stay in step.
        if (drawable.f != rounded) {
            drawable.f = rounded;
            drawable.l = true;
            drawable.invalidateSelf();
        }
        F(cardDelegate);
    }

    @Override
    public final void t(c_2 cardDelegate, float elevation) {
        f_2 drawable = getDrawable(cardDelegate);
        // Passes the new elevation to c with the current h unchanged; unlike L, it does not call F
        // afterwards.
        drawable.c(elevation, drawable.h);
    }

    @Override
    public final float m(c_2 cardDelegate) {
        return getDrawable(cardDelegate).j;
    }

    @Override
    public final void F(c_2 cardDelegate) {
        // Reads padding from the drawable, then sets minimum width from H and height from G, each
        // rounded up (36.2 becomes 37), and applies the padding; I, k, J and L all end here.
        Rect rect = new Rect();
        getDrawable(cardDelegate).getPadding(rect);
        int minWidth = (int) Math.ceil(H(cardDelegate));
        int minHeight = (int) Math.ceil(G(cardDelegate));
        a card = (a) cardDelegate;
        card.a(minWidth, minHeight);
        card.b(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final void J(c_2 cardDelegate) {
        f_2 drawable = getDrawable(cardDelegate);
        // Re-reads the view's corner-overlap setting into the drawable, redraws it, then
        // re-measures through F.
        drawable.o = ((a) cardDelegate).b.getPreventCornerOverlap();
        drawable.invalidateSelf();
        F(cardDelegate);
    }

    @Override
    public final void L(c_2 cardDelegate, float maxElevation) {
        f_2 drawable = getDrawable(cardDelegate);
        // Keeps the current j as the first argument of c and passes the new maximum, then
        // re-measures.
        drawable.c(drawable.j, maxElevation);
        F(cardDelegate);
    }

    @Override
    public final float z(c_2 cardDelegate) {
        return getDrawable(cardDelegate).h;
    }

    @Override
    public final f0_2 l() {
        return (f0_2) this.delegate;
    }

    @Override
    public final String[] getSupportedFeatures2() {
        // Reports the features listed by the WebView provider factory held as delegate.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final z0_2 v() {
        return new z0_2(y0_2.d((w0_2) this.delegate));
    }

    @Override
    public final v0_2 q() {
        return (w0_2) this.delegate;
    }

    @Override
    public final void handleConfigureException(Throwable th) {
        l1_2 sessionConfig = null;
        if (th instanceof h0_2) {
            CameraImpl owner = (CameraImpl) this.delegate;
            i0_2 surface = ((h0_2) th).c;
            // Takes the first attached session config whose surfaces include the failed one; when
            // none does, nothing is posted.
            for (l1_2 candidate : (Collection<l1_2>) owner.attachState.getSessionConfigs()) {
                if (candidate.b().contains(surface)) {
                    sessionConfig = candidate;
                    break;
                }
            }
            if (sessionConfig != null) {
                CameraImpl cameraImpl = (CameraImpl) this.delegate;
                Executor mainExecutor = ParcelWriter.mainExecutor();
                List errorListeners = sessionConfig.e;
                // Only the first registered listener is notified, as a CameraTask of kind 7; a
                // config without listeners gets nothing.
                if (!errorListeners.isEmpty()) {
                    h1_2 errorListener = (h1_2) errorListeners.get(0);
                    cameraImpl.debugLog("Posting surface closed", new Throwable());
                    mainExecutor.execute(new CameraTask(7, errorListener, sessionConfig));
                }
            }
            return;
        }
        if (th instanceof CancellationException) {
            ((CameraImpl) this.delegate).debugLog("Unable to configure camera cancelled", null);
            return;
        }
        ToolbarClickListener currentState = ((CameraImpl) this.delegate).cameraState;
        ToolbarClickListener openedState = ToolbarClickListener.OPENED;
        if (currentState == openedState) {
            ((CameraImpl) this.delegate).updateState(openedState, new CameraStateError(4, th), true);
        }
        // These checks run after the state update, so access and timeout failures on an OPENED
        // camera still reach updateState before being logged.
        if (th instanceof CameraAccessException) {
            ((CameraImpl) this.delegate).debugLog("Unable to configure camera due to " + th.getMessage(), null);
            return;
        }
        if (th instanceof TimeoutException) {
            AppLog.error("Camera2CameraImpl", "Unable to configure camera " + ((CameraImpl) this.delegate).cameraInfo.cameraId + ", timeout!");
        }
    }

    public final String serializeToString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            serialize(stringWriter, obj);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public final void serialize(Writer writer, Object obj) throws IOException {
        JsonConfig config = (JsonConfig) this.delegate;
        // Builds a new encoder context on each call from the JsonConfig delegate's object and
        // value encoders, fallback and null-skipping setting, so calls share no encoder state.
        JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
        context.add(obj);
        context.close();
        // The underlying writer is flushed after the context is closed, so buffered output reaches
        // it before serialize returns.
        context.writer.flush();
    }

    public final void handleUncaughtException(ni settings, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.delegate;
        // Locking the controller handles one uncaught exception at a time; the crashing thread
        // blocks until the UncaughtExceptionTask finishes on the controller's worker, and a
        // timeout or other failure is logged, not rethrown.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            ReviewTask task = controller.worker.submit(new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, settings));
            try {
                TaskAwait.await(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public final void setPurposeConsent(ConsentType type, int i) {
        // Maps the code i to a source: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
        // INITIALIZATION; any other value, e.g. 10, stores UNSET. An existing entry for the type
        // is replaced.
        ConsentSource source = ConsentSource.UNSET;
        if (i != -30) {
            if (i != -20) {
                if (i != -10) {
                    if (i != 0) {
                        if (i == 30) {
                            source = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.delegate).put(type, source);
    }

    public final void setPurposeState(ConsentType type, ConsentSource source) {
        ((EnumMap) this.delegate).put(type, source);
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The object from the factory delegate is cast by BoundaryCast to the requested boundary
        // interface; getDropDataProvider and getStatics follow the same pattern.
        return (WebViewProviderBoundaryInterface) BoundaryCast.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public final DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return (DropDataContentProviderBoundaryInterface) BoundaryCast.cast(DropDataContentProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getDropDataProvider());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryCast.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    public ProviderAdapter(int i) {
        this.kind = i;
        // Kind 7 holds a new RectF, 13 leaves delegate null, and 18 starts an empty consent map.
        // Any other value ends as kind 5 around the config from w0_2.j(), because initTargetConfig
        // overwrites kind; e.g. ProviderAdapter(3) yields kind 5.
        switch (i) {
            case 7:
                this.delegate = new RectF();
                return;
            case 13:
                return;
            case 18:
                this.delegate = new EnumMap(ConsentType.class);
                return;
            default:
                initTargetConfig(w0_2.j());
                return;
        }
    }

    @Override
    public final void logAutoEvent(Bundle bundle, String origin, String name) {
        // A non-empty origin always throws; an empty or null origin is logged as an "auto" event
        // stamped with the current wall-clock time, with both boolean flags set to true.
        if (!TextUtils.isEmpty(origin)) {
            ((MeasurementHost) ((EventRecorder) this.delegate).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder recorder = (EventRecorder) this.delegate;
        ((WallClock) recorder.getClock()).getClass();
        recorder.logEvent("auto", name, bundle, true, true, System.currentTimeMillis());
    }

    public ProviderAdapter(w0_2 config) {
        // kind is set by initTargetConfig, which always makes it 5.
        initTargetConfig(config);
    }

    // Shared by the config constructor and the default branch of ProviderAdapter(int)
    private void initTargetConfig(w0_2 config) {
        this.kind = 5;
        this.delegate = config;
        Object targetName = null;
        Object targetClass = null;
        try {
            // A lookup that throws IllegalArgumentException counts as an unset option, as does the
            // name lookup below.
            targetClass = config.c(TargetNameConfig.TARGET_CLASS);
        } catch (IllegalArgumentException unused) {
        }
        Class cls = (Class) targetClass;
        // Only an unset target class or ImageUseCase is accepted; any other class throws below.
        // The class is then set to ImageUseCase explicitly.
        if (cls == null || cls.equals(ImageUseCase.class)) {
            ((w0_2) this.delegate).o(TargetNameConfig.TARGET_CLASS, ImageUseCase.class);
            w0_2 current = (w0_2) this.delegate;
            y0_2 options = current;
            try {
                targetName = options.c(TargetNameConfig.TARGET_NAME);
            } catch (IllegalArgumentException unused2) {
            }
            // A missing name is generated as the canonical name of ImageUseCase, a dash and a
            // random UUID, so each config gets a distinct name; an existing name is kept.
            if (targetName == null) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(ImageUseCase.class.getCanonicalName());
                sb2.append("-");
                sb2.append(UUID.randomUUID());
                current.o(TargetNameConfig.TARGET_NAME, sb2.toString());
            }
            // Runs only on the accepted path, after class and name are settled.
            config.o(p0_2.m, 2);
            return;
        }
        // The message uses this adapter's toString, which for kind 5 falls back to Object's
        // default.
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
    }

    @Override
    public final void initializeEmoji(DialogButtonListener dialogButtonListener) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Zero core threads, one maximum and core timeout allowed mean at most one worker that
        // exits after 15 idle seconds; the unbounded queue holds any further tasks. The executor
        // is handed to DispatchRunnable with this adapter and the listener.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new DispatchRunnable(this, dialogButtonListener, 8, threadPoolExecutor));
    }

    @Override
    public final void flush() {
        ProfileCallbacks.LOG_CALLBACK.flush();
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 18:
                // Kind 18 writes "1" followed by one code character per ConsentType in declaration
                // order, with missing entries written as UNSET; fromString reads this format back.
                // Other kinds use Object's default.
                StringBuilder sb2 = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.delegate).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb2.append(ConsentSource.toCode(source));
                }
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    public static ProviderAdapter fromString(String str) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        boolean valid = false;
        // Input without a leading '1', or not longer than the number of types, yields an adapter
        // whose types all read as UNSET.
        if (str.length() > ConsentType.values().length && str.charAt(0) == '1') {
            valid = true;
        }
        if (valid) {
            ConsentType[] values = ConsentType.values();
            int length = values.length;
            // Character index i + 1 holds the code for the i-th type, and characters past the last
            // type are ignored; e.g. with three types, "1abcd" decodes a, b and c and ignores d.
            int charIndex = 1;
            int typeIndex = 0;
            while (typeIndex < length) {
                enumMap.put(values[typeIndex], ConsentSource.fromCode(str.charAt(charIndex)));
                typeIndex++;
                charIndex++;
            }
            return new ProviderAdapter(enumMap);
        }
        return new ProviderAdapter(18);
    }

    @Override
    public final void setResult(int i, Object obj) {
        // The shared log callback sees the result first; then the result code is set on the
        // ProfileInstallReceiver delegate.
        ProfileCallbacks.LOG_CALLBACK.setResult(i, obj);
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((ConnectionHandler) this.delegate).onConnected(null);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((ConnectionHandler) this.delegate).onConnectionSuspended(i);
    }

    @Override
    public final void onCompleted(Object obj) {
        Void result = (Void) obj;
        CameraImpl cameraImpl = (CameraImpl) this.delegate;
        // The camera moves to CONFIGURED only when the capture session is in state 2 and the
        // camera is still OPENED; otherwise completion changes nothing, and the Void result is
        // unused.
        if (cameraImpl.captureSession.state == 2 && cameraImpl.cameraState == ToolbarClickListener.OPENED) {
            ((CameraImpl) this.delegate).setState(ToolbarClickListener.CONFIGURED);
        }
    }

    @Override
    public final Object processAppSetIdResult(TaskResult task) {
        AppSetClient client = (AppSetClient) this.delegate;
        // Only a failed, non-canceled task whose exception is a ServiceException is inspected;
        // success, cancellation and other exceptions return the original task.
        if (!task.isSuccessful() && !((ReviewTask) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ServiceException) {
                int code = ((ServiceException) exception).status.statusCode;
                // Status codes 43001, 43002, 43003 and 17 switch to the client's fallback info;
                // 43000 and 15 become results built by y2_2.t from an exception asking to retry;
                // any other code falls through and returns the task.
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        return y2_2.t(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }
                    if (code == 15) {
                        return y2_2.t(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    return client.fallback.getInfo();
                }
            }
        }
        return task;
    }
}
