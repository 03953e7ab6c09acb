/*
 * Adapts one wrapped delegate object to many unrelated callback, builder and writer roles, so
 * which methods work depends on what that delegate is. The field writers cast it to the e6_2
 * output and emit a tag through E, then the value. The camera methods treat it as a w0_2 option
 * builder, and the signal callbacks read a SignalGenerator's reporter, attempt counter and
 * initialized flag. Type resolution uses a TypeMappings, and pushToRopeStack uses it as an
 * ArrayDeque of p0_2 nodes; the delegate is the only state kept.
 */
package app.signal.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.activity.h_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.y0_2;
import androidx.core.provider.FontRequest;
import androidx.recyclerview.widget.p0_2;

import app.ads.callback.ConfigLoadCallback;

import app.consent.AppUtils;
import adsupport.ConfigResult;

import analytics.AnalyticsConnection;
import analytics.AnalyticsConnectionImpl;

import builders.ConfigBuilder;

import capture.CaptureConfig;

import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.sd0;
import com.google.android.gms.internal.ads.x31;
import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s2_2;
import com.google.common.reflect.w_2;
import com.google.common.reflect.x_2;

import diagnostics.AdLog;

import events.EventSink;

import flags.FlagRegistry;

import futures.FutureResultCallback;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.util3.AppLog;

import measurement.MeasurementComponent;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.OriginEventHandler;

import reflection.TypeMappings;

import services.AdServices;

import signals.SdkCoreWebView;
import signals.SignalGenerator;

import tasks.EventTask;

import app.dialog.AppearanceDialogHelper;

import v4.AdFormat;

public final class CompositeHandler
    implements FutureResultCallback, ConfigBuilder, x31, ConfigLoadCallback, OriginEventHandler, EventSink, p0_2 {

  /**
   * Untyped and public, so each method casts it to the type its role needs; calling a method whose
   * cast does not match the wrapped object fails with ClassCastException.
   */
  public Object delegate;

  public CompositeHandler(Object delegate) {
    this.delegate = delegate;
  }

  public CompositeHandler(){

  }

  /**
   * Picks the delegate from the code: 16 gives a TypeMappings for resolveType, 18 leaves it null,
   * and any other value gives a fresh w0_2 builder for build, setCaptureOption and
   * getMutableConfig.
   */
  public CompositeHandler(int type) {
    // The type selects which kind of delegate this instance wraps.
    switch (type){
      case 16:
        delegate = new TypeMappings(19);
        break;
      case 18:
        delegate = null;
        break;
      default:
        delegate = w0_2.j();
        break;
    }
  }

  public void writeInt32(int fieldNumber, int value) {
    e6_2 out = (e6_2) delegate;
    out.E(fieldNumber, 0);
    out.D(value);
  }

  public void writeFixed64(int fieldNumber, long value) {
    e6_2 out = (e6_2) delegate;
    out.E(fieldNumber, 1);
    out.z(value);
  }

  public void writeFixed32(int fieldNumber, int value) {
    e6_2 out = (e6_2) delegate;
    out.E(fieldNumber, 5);
    out.B(value);
  }

  public void writeSInt64(int fieldNumber, long value) {
    e6_2 out = (e6_2) delegate;
    out.E(fieldNumber, 0);
    // Zigzag mapping keeps small magnitudes small: the arithmetic shift by 63 gives all ones for
    // negatives, so -1 becomes (-2) ^ (-1) = 1, and 1 becomes 2 ^ 0 = 2.
    out.C((value << 1) ^ (value >> 63));
  }

  public void writeSInt32(int fieldNumber, int value) {
    e6_2 out = (e6_2) delegate;
    out.E(fieldNumber, 0);
    // Same zigzag mapping on 32 bits: -2 gives (-4) ^ (-1) = 3, and 2 gives 4 ^ 0 = 4.
    out.F((value << 1) ^ (value >> 31));
  }

  public void writeInt64(int fieldNumber, long value) {
    e6_2 out = (e6_2) delegate;
    out.E(fieldNumber, 0);
    out.C(value);
  }

  public void writeUInt32(int fieldNumber, int value) {
    e6_2 out = (e6_2) delegate;
    out.E(fieldNumber, 0);
    out.F(value);
  }

  @Override
  public void onFailure(Throwable t) {
    AppLog.error("ProcessingCaptureSession", "open session failed ", t);
    h_2.v(delegate);
    throw null;
  }

  /**
   * The delegate must be an AtomicReference; each call replaces the stored result, so only the
   * latest one is kept.
   */
  @Override
  public void onConfigLoaded(ConfigResult value) {
    ((AtomicReference<ConfigResult>) delegate).set(value);
  }

  /**
   * Passes the wrapped w0_2 builder through y0_2.d; options set earlier through setCaptureOption
   * or getMutableConfig are on that same builder.
   */
  public CaptureConfig build() {
    return new CaptureConfig(
        y0_2.d((w0_2) delegate),
        4);
  }

  /**
   * Success path of the SDK core webview setup, paired with r as the failure path; both gate their
   * attempt bookkeeping on the flag mi.O8.
   */
  @Override
  public void c(Object object) {
    SdkCoreWebView webView = (SdkCoreWebView) object;
    AdLog.info("Initialized webview successfully for SDKCore.");
    hi hiVar = mi.O8;
    FlagRegistry registry = FlagRegistry.INSTANCE;
    // Setting webViewInitialized is what stops r from retrying; it is set only when the flag is
    // on, which is also the only case in which r reads it.
    if (((Boolean) registry.values.get(hiVar)).booleanValue()) {
      SignalGenerator generator = (SignalGenerator) delegate;
      sd0 reporter = generator.reporter;
      AppUtils.logAnalyticsEvent(
          reporter,
          "sgs",
          new Pair<>("se", "query_g"),
          new Pair<>("ad_format", AdFormat.BANNER.name()),
          new Pair<>("rtype", Integer.toString(6)),
          new Pair<>("scar", "true"),
          new Pair<>("sgi_rn", Integer.toString(generator.initAttempts.get())));
      ((SignalGenerator) delegate).webViewInitialized.set(true);
    }
  }

  @Override
  public void onSuccess(Object object) {
  }

  /**
   * Builds the request from the provider's authority and package, with signatures fetched through
   * the wrapped AppearanceDialogHelper.
   */
  public FontRequest buildFontRequest(ProviderInfo params, PackageManager packageManager)
      throws PackageManager.NameNotFoundException {
    String providerAuthority = params.authority;
    String providerPackage = params.packageName;
    Signature[] signatures =
        ((AppearanceDialogHelper) delegate).getSignatures(packageManager, providerPackage);
    List<byte[]> signaturesList = new ArrayList<>();
    for (Signature signature : signatures) {
      signaturesList.add(signature.toByteArray());
    }
    // Every signature of the package goes into one inner list, giving a single accepted set; an
    // empty signature array yields one empty set.
    List<List<byte[]>> signatureSet = Collections.singletonList(signaturesList);

    return new FontRequest(
        providerAuthority,
        providerPackage,
        "emojicompat-emoji-font",
        signatureSet);
  }

  /**
   * Resolves element by element into a new array of the same length; an empty input gives an empty
   * array.
   */
  public Type[] resolveTypes(Type[] types) {
    Type[] result = new Type[types.length];
    for (int i = 0; i < types.length; i++) {
      result[i] = resolveType(types[i]);
    }
    return result;
  }

  public Type resolveType(Type type) {
    // Serves only as a null check: a null type throws NullPointerException here, before any
    // branch.
    type.getClass();

    if (type instanceof TypeVariable) {
      TypeMappings t = (TypeMappings) delegate;
      TypeVariable<?> variable = (TypeVariable<?>) type;

      t.getClass();
      // Type variables are the only case that consults the TypeMappings delegate; the c_2 passed
      // along is built from the same variable and mappings.
      return t.resolve(variable, new com.google.common.reflect.c_2(variable, t));
    }
    if (type instanceof ParameterizedType) {
      ParameterizedType parameterizedType = (ParameterizedType) type;
      Type ownerType = parameterizedType.getOwnerType();
      // Parameterized types are rebuilt bottom-up: the owner (kept null for top-level types), the
      // raw type and each argument resolve recursively, so if T resolves to String, List<T>
      // becomes List<String>.
      Type resolveOwnerType = ownerType == null ? null : resolveType(ownerType);
      Type resolvedRawType = resolveType(parameterizedType.getRawType());
      Type[] resolvedTypeArgs = resolveTypes(parameterizedType.getActualTypeArguments());

      return x_2.d(resolveOwnerType, (Class) resolvedRawType, resolvedTypeArgs);
    }
    if (type instanceof GenericArrayType) {
      Type componentType = ((GenericArrayType) type).getGenericComponentType();

      return x_2.b(resolveType(componentType));
    }
    if (type instanceof WildcardType) {
      WildcardType wildcardType = (WildcardType) type;
      Type[] lowerBounds = wildcardType.getLowerBounds();
      Type[] upperBounds = wildcardType.getUpperBounds();

      // Both bound arrays are resolved, so a wildcard bounded by T follows T's mapping.
      return new w_2(resolveTypes(lowerBounds), resolveTypes(upperBounds));
    }
    // Anything else, such as a plain Class, has nothing to substitute and is returned as is.
    return type;
  }

  @Override
  public void onEvent(Bundle param) {
    AnalyticsConnectionImpl connection = (AnalyticsConnectionImpl) ((AnalyticsConnection) delegate);
    connection.logEvent(param, "clx", "_ae");
  }

  /**
   * The camera key is turned into a config option by CaptureConfig and set on the same builder
   * that build reads.
   */
  public void setCaptureOption(CaptureRequest.Key key, Object value) {
    w0_2 builder = (w0_2) delegate;
    androidx.camera.core.impl.c_2 option = CaptureConfig.createCaptureRequestOption(key);

    builder.o(option, value);
  }

  /**
   * An empty or null app id drops the event, with a warning when a service exists and silently
   * otherwise. Any other event is posted to the scheduler as an EventTask carrying this handler,
   * both strings and the bundle.
   */
  @Override
  public void handleEvent(Bundle bundle, String str, String str2) {
    if (TextUtils.isEmpty(str)) {
      MeasurementService service = ((MeasurementComponent) delegate).service;
      if (service != null) {
        MeasurementLogger logger = service.logger;
        MeasurementService.checkInitialized(logger);
        logger.warn.log(str2, "AppId not known when logging event");
        return;
      }
      return;
    }
    ((MeasurementComponent) delegate).scheduler().post(
        new EventTask(
            12,
        this, str, str2, bundle));
  }

  public final void writeFloat(float value, int fieldNumber) {
    e6_2 out = (e6_2) delegate;
    out.getClass();
    // Raw bits keep NaN payloads unchanged instead of collapsing them to one canonical NaN; the
    // tag code is the same as in writeFixed32.
    int intBits = Float.floatToRawIntBits(value);
    out.E(fieldNumber, 5);
    out.B(intBits);
  }

  /**
   * Pairs with writeStartGroup, which writes 3 for its tag; callers must pass the same tag id to
   * both.
   */
  public final void writeEndGroup(int tagId) {
    ((e6_2) delegate).E(tagId, 4);
  }

  public final void writeDouble(int fieldNumber, double value) {
    e6_2 out = (e6_2) delegate;
    out.getClass();
    long intBits = Double.doubleToRawLongBits(value);
    out.E(fieldNumber, 1);
    out.z(intBits);
  }

  public final void writeEnum(int fieldNumber, int value) {
    e6_2 out = (e6_2) delegate;
    out.E(fieldNumber, 0);
    out.D(value);
  }

  /**
   * The first parameter, though named value, is the field number passed to E, and field is the
   * payload; writeSFixed32 and writeUInt64 use the same order.
   */
  public final void writeSFixed64(int value, long field) {
    e6_2 out = (e6_2) delegate;
    out.E(value, 1);
    out.z(field);
  }

  public final void writeBytes(int field1, c6_2 field2) {
    e6_2 out = (e6_2) delegate;
    out.E(field1, 2);
    out.n(field2);
  }

  /**
   * Returns the live builder, so changes made through it appear in the next build call.
   */
  @Override
  public v0_2 getMutableConfig() {
    return (w0_2) delegate;
  }

  /**
   * Failure path of the webview setup: it always reports and logs the failure, then may start
   * another attempt.
   */
  @Override
  public void r(Throwable t) {
    AdServices.INSTANCE.exceptionReporter.reportException("SignalGeneratorImpl.initializeWebViewForSignalCollection", t);

    sd0 reporter = ((SignalGenerator) delegate).reporter;
    AppUtils.logAnalyticsEvent(
        reporter,
        "sgf",
        new Pair<>("sgf_reason", t.getMessage()),
        new Pair<>("se", "query_g"),
        new Pair<>("ad_format", AdFormat.BANNER.name()),
        new Pair<>("rtype", Integer.toString(6)),
        new Pair<>("scar", "true"),
        new Pair<>("sgi_rn", Integer.toString(((SignalGenerator) delegate).initAttempts.get())));
    AdLog.error("Failed to initialize webview for loading SDKCore. ", t);
    hi hiVar = mi.O8;
    FlagRegistry registry = FlagRegistry.INSTANCE;
    if (((Boolean) registry.values.get(hiVar)).booleanValue()
        && !((SignalGenerator) delegate).webViewInitialized.get()) {
      // getAndIncrement compares the count before raising it, and raises it on every failure that
      // passes the flag check: with the counter at 0 and a limit of 2 in mi.P8, the failures
      // seeing 0 and 1 retry, and the third sees 2 and stops.
      if (((SignalGenerator) delegate).initAttempts.getAndIncrement()
          < ((Integer) registry.values.get(mi.P8)).intValue()) {
        SignalGenerator generator = (SignalGenerator) delegate;
        generator.initializeWebViewForSignalCollection();
      }
    }
  }

  /**
   * Writes the start tag, lets the schema write the body straight to out.a, then writes the end
   * tag with the same field number; no length is written.
   */
  public final void writeGroup(int f1, d8_2 schema, Object field) {
    e6_2 out = (e6_2) delegate;
    r7_2 value = (r7_2) field;

    out.E(f1, 3);
    schema.e(value, out.a);
    out.E(f1, 4);
  }

  public final void writeBool(int f1, boolean value) {
    e6_2 out = (e6_2) delegate;
    out.E(f1, 0);
    out.g((byte) (value ? 1 : 0));
  }

  public final void writeStartGroup(int tagId) {
    ((e6_2) delegate).E(tagId, 3);
  }

  public final void writeSFixed32(int value, int field) {
    e6_2 out = (e6_2) delegate;
    out.E(value, 5);
    out.B(field);
  }

  public final void writeUInt64(int value, long field) {
    e6_2 out = (e6_2) delegate;
    out.E(value, 0);
    out.C(field);
  }

  /**
   * Unlike writeGroup, the size from the schema is written before the body, so it must equal the
   * bytes schema.e then emits into out.a.
   */
  public final void writeLengthDelimitedMessage(
          int field, d8_2 schema, Object value) {
    e6_2 out = (e6_2) delegate;
    r7_2 message = (r7_2) value;
    out.E(field, 2);
    v5_2 sizedMessage = (v5_2) message;
    int size = sizedMessage.a(schema);
    out.F(size);
    schema.e(message, out.a);
  }

  /**
   * Pushes a node onto the ArrayDeque delegate, merging entries into two-child s2_2 nodes whenever
   * the top falls below the threshold for the node's bin, so entries lower in the stack stay
   * larger. Each merge puts older stack entries on the left, which keeps the pieces in
   * left-to-right order.
   */
  public final void pushToRopeStack(com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2 node) {
    if (node.m()) {
      // Fully balanced.
      int nodeDepth = node.j();
      // Bin index of this length in the length table (insertion point minus one when absent).
      int depthBin = Arrays.binarySearch(s2_2.X, nodeDepth);
      // Worked example: an insertion point of 3 comes back as -4, the increment makes -3, and
      // -(-3) - 1 gives 2, the bin below that point.
      if (depthBin < 0) {
        depthBin++;
        depthBin = -depthBin - 1;
      }
      // Threshold taken from the next bin: if the stack is empty or its top already reaches it,
      // the node is pushed without merging.
      int insertDepth = s2_2.H(depthBin + 1);
      if (((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>) delegate).isEmpty() ||
              ((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>) delegate).peek().j() >= insertDepth) {
        ((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>) delegate).push(node);
      } else {
        // Pops every entry below this bin's threshold into one accumulator, joining each earlier
        // entry on the left.
        int mergeTargetDepth = s2_2.H(depthBin);
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2 accumulator = ((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>)
                delegate).pop();
        while (!((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>) delegate).isEmpty() && ((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>)
                delegate).peek().j() < mergeTargetDepth) {
          accumulator = new s2_2(((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>)
                  delegate).pop(), accumulator);
        }
        // The node goes on the right because it came after everything popped.
        s2_2 merged = new s2_2(accumulator, node);
        while (!((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>) delegate).isEmpty()) {
          // The merged node's length may place it in a higher bin, so its bin is recomputed each
          // round with the same insertion-point adjustment.
          int currentBin = Arrays.binarySearch(s2_2.X, merged.v);
          if (currentBin < 0) {
            currentBin++;
            currentBin = -currentBin - 1;
          }
          currentBin++;
          int targetDepth = s2_2.H(currentBin);
          int peekDepth = ((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>) delegate).peek().j();
          // Stops once the entry below reaches the next bin's threshold; otherwise that entry is
          // absorbed on the left.
          if (peekDepth >= targetDepth) {
            break;
          }
          merged = new s2_2(((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>)
                  delegate).pop(), merged);
        }
        ((ArrayDeque<com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2>) delegate).push(merged);
      }
    } else if (node instanceof s2_2) {
      // An unbalanced two-child node is split and its children pushed left then right, which keeps
      // their order and rechecks each for balance.
      s2_2 subtree = (s2_2) node;
      pushToRopeStack(subtree.w);
      pushToRopeStack(subtree.x);
    } else {
      // Only balanced nodes and s2_2 nodes are handled; any other node class is rejected.
      throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + node.getClass());
    }
  }
}
