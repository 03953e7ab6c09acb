/*
 * Wraps one untyped target object and sends each call to it, casting the target to the type that
 * call needs. The secondary constructors choose the target: a Context, a list built from ads
 * options, a quirk set, a protobuf output stream, a copied set, a record builder, a handler-backed
 * observer, or camera quirks. The companion factories add dynamic-range and consent-state targets.
 * The protobuf write methods are the largest group, and each encodes one field kind to the wrapped
 * CodedOutputStream. A method whose cast does not match the target fails with ClassCastException,
 * so callers must use only the methods that fit the constructor they chose.
 */
package adapter

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.camera.core.impl.b1_2
import androidx.core.util.Preconditions
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.MessageLite

import com.google.android.gms.internal.ads.hi
import com.google.android.gms.internal.ads.l31
import com.google.android.gms.internal.ads.mi
import com.google.android.gms.internal.ads.pw0
import com.google.android.gms.internal.ads.yx0
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2
import com.google.common.reflect.u_2

import java.io.IOException
import java.util.concurrent.Executor

import metadata.DetectionRecordBuilder

import app.consent.DaoHolder
import app.consent.ReadFailedState
import app.consent.ReviewLauncher

import camera.FindTextCallback

import app.ads.AdsOptions

import app.dialog.Checks

import measurement.ConsentState
import measurement.ConsentStates
import measurement.MeasurementLogger
import measurement.MeasurementService

import network.ObserverCallback
import network.Response

import v2.NetworkRequest

import async.StatusBarChecker
import async.Task

import banner.BannerAdHost

import futures.PendingResult

import v4.AdFormat

import devicequirks.DeviceQuirk
import devicequirks.DeviceQuirks

import camerax.CameraQuirk

import reporting.ReportingClient

import flags.FlagRegistry

import overlay.OverlayEventHandler

import dynamicrange.DefaultDynamicRanges
import dynamicrange.DynamicRangeProfilesWrapper

import connection.AdSource

import apiclient.ConnectionHandler

import common.ConnectionResult

import callbacks.CompletionCallback

import tasks.DeliveryRunnable

/**
 * The single stored value that every method reads; its runtime type is fixed at construction and
 * decides which methods can run.
 */
internal class ProtoFieldWriter(
  val writer: Any?
) : pw0, l31, AdSource, ReviewLauncher, StatusBarChecker {

  /**
   * Rejects a null context through Checks before it is stored.
   */
  constructor(context: Context) : this(context.also { Checks.checkNotNull(it) } as Any)

  /**
   * The list stays empty when options are disabled and holds exactly one entry when they are
   * enabled.
   */
  constructor(context: Context, options: AdsOptions) : this(ArrayList<Any>().apply {
    if (options.enabled) {
      add(u_2(context, options))
    }
  })

  /**
   * Only 4 gives a fresh empty set; any other value looks up DeviceQuirk entries in the global
   * quirk registry.
   */
  constructor(i: Int) : this(when (i) {
    4 -> LinkedHashSet<Any?>()
    else -> DeviceQuirks.quirks.b(DeviceQuirk::class.java)
  })

  /**
   * A null stream fails here with NullPointerException instead of at the first write.
   */
  constructor(output: CodedOutputStream?) : this((output ?: throw NullPointerException("output")) as Any)

  /**
   * Stores a copy, so later changes to the caller's set do not reach this object.
   */
  constructor(set: LinkedHashSet<Any?>) : this(LinkedHashSet(set) as Any)

  constructor(userMetadata: DetectionRecordBuilder) : this(userMetadata as Any)

  constructor(handler: Handler) : this(ObserverCallback(handler) as Any)

  constructor(r: b1_2) : this(r.b(CameraQuirk::class.java))

  /**
   * Needs a DaoHolder target whose inner value is also a DaoHolder; each call wraps that inner
   * holder in a new ReadFailedState.
   */
  override fun get(): Any {
    val holder = writer as DaoHolder
    return ReadFailedState(holder.inner as DaoHolder)
  }

  /**
   * Needs a BannerAdHost target; builds a banner request from the host's context with an empty
   * Bundle and returns the loader's pending result.
   */
  override fun zza_3(): PendingResult {
    val host = writer as BannerAdHost
    return host.buildRequest(host.context, null, AdFormat.BANNER.name, null, null, Bundle()).loader.load() as PendingResult
  }

  /**
   * Elapsed time is wall-clock milliseconds since startTime; for example, a startTime of 1000 and
   * a current time of 1250 record 250 along with the code and message.
   */
  override fun a(code: Int, message: String?, startTime: Long) {
    (writer as ReportingClient).metrics.recordError(code, System.currentTimeMillis() - startTime, null, null, message)
  }

  /**
   * The value is not read, so the result is the same for any input.
   */
  override fun check(value: Any?): Task {
    return y2_2.u(true)
  }

  /**
   * Records latency the same way as a, but without a message.
   */
  override fun d(code: Int, startTime: Long) {
    (writer as ReportingClient).metrics.recordLatency(code, System.currentTimeMillis() - startTime)
  }

  /**
   * Delivery runs on the target Executor, so the callback may run on a different thread from the
   * caller.
   */
  fun postResponse(request: NetworkRequest, response: Response, callback: CompletionCallback) {
    // The delivered flag is set under the request's own lock, so code that reads it under that
    // lock sees it before delivery is queued.
    synchronized(request.lock) {
      request.responseDelivered = true
    }
    request.addMarker("post-response")
    (writer as Executor).execute(DeliveryRunnable(request, response, 2, callback))
  }

  @Throws(IOException::class)
  fun writeBool(fieldNumber: Int, value: Boolean) {
    (writer as CodedOutputStream).writeBool(fieldNumber, value)
  }

  @Throws(IOException::class)
  fun writeBytes(fieldNumber: Int, value: ByteString) {
    (writer as CodedOutputStream).writeBytes(fieldNumber, value)
  }

  /**
   * Encoded as the 64 raw IEEE 754 bits in fixed form, which is the double wire format.
   */
  @Throws(IOException::class)
  fun writeDouble(fieldNumber: Int, value: Double) {
    (writer as CodedOutputStream).writeFixed64(fieldNumber, value.toRawBits())
  }

  /**
   * Enums use the int32 varint form, so a negative value takes ten bytes.
   */
  @Throws(IOException::class)
  fun writeEnum(fieldNumber: Int, value: Int) {
    (writer as CodedOutputStream).writeInt32(fieldNumber, value)
  }

  @Throws(IOException::class)
  fun writeFixed32(fieldNumber: Int, value: Int) {
    (writer as CodedOutputStream).writeFixed32(fieldNumber, value)
  }

  @Throws(IOException::class)
  fun writeFixed64(fieldNumber: Int, value: Long) {
    (writer as CodedOutputStream).writeFixed64(fieldNumber, value)
  }

  /**
   * The argument order is value first, then field number, unlike the other writers; the float goes
   * out as its 32 raw bits.
   */
  @Throws(IOException::class)
  fun writeFloat(value: Float, fieldNumber: Int) {
    (writer as CodedOutputStream).writeFixed32(fieldNumber, value.toRawBits())
  }

  @Throws(IOException::class)
  fun writeGroup(fieldNumber: Int, schema: Any?, message: Any?) {
    val output = writer as CodedOutputStream
    val group = message as MessageLite
    // 3 and 4 are the start-group and end-group wire types
    output.writeTag(fieldNumber, 3)
    // The group's fields go to the same stream between the two tags.
    group.writeTo(output)
    // The end tag must carry the same field number as the start tag for a reader to close the
    // group.
    output.writeTag(fieldNumber, 4)
  }

  @Throws(IOException::class)
  fun writeInt32(fieldNumber: Int, value: Int) {
    (writer as CodedOutputStream).writeInt32(fieldNumber, value)
  }

  /**
   * int64 and uint64 share the varint encoding of the same 64 bits, so negative values take ten
   * bytes.
   */
  @Throws(IOException::class)
  fun writeInt64(fieldNumber: Int, value: Long) {
    (writer as CodedOutputStream).writeUInt64(fieldNumber, value)
  }

  override fun onConnectionFailed(result: ConnectionResult) {
    (writer as ConnectionHandler).onConnectionFailed(result)
  }

  /**
   * Written length-delimited; message must be a MessageLite or the cast fails.
   */
  @Throws(IOException::class)
  fun writeMessage(fieldNumber: Int, schema: Any?, message: Any?) {
    (writer as CodedOutputStream).writeMessage(fieldNumber, message as MessageLite)
  }

  /**
   * sfixed32 has the same four-byte layout as fixed32; only the reader's interpretation differs.
   */
  @Throws(IOException::class)
  fun writeSFixed32(fieldNumber: Int, value: Int) {
    (writer as CodedOutputStream).writeFixed32(fieldNumber, value)
  }

  @Throws(IOException::class)
  fun writeSFixed64(fieldNumber: Int, value: Long) {
    (writer as CodedOutputStream).writeFixed64(fieldNumber, value)
  }

  /**
   * Zigzag mapping keeps small magnitudes short: 0→0, -1→1, 1→2, -2→3. For example, -2 gives (-4)
   * xor (-1) = 3.
   */
  @Throws(IOException::class)
  fun writeSInt32(fieldNumber: Int, value: Int) {
    (writer as CodedOutputStream).writeUInt32(fieldNumber, ((value shl 1) xor (value shr 31)))
  }

  /**
   * The same zigzag mapping over 64 bits, where shr 63 spreads the sign bit across the word.
   */
  @Throws(IOException::class)
  fun writeSInt64(fieldNumber: Int, value: Long) {
    (writer as CodedOutputStream).writeUInt64(fieldNumber, ((value shl 1) xor (value shr 63)))
  }

  @Throws(IOException::class)
  fun writeUInt32(fieldNumber: Int, value: Int) {
    (writer as CodedOutputStream).writeUInt32(fieldNumber, value)
  }

  @Throws(IOException::class)
  fun writeUInt64(fieldNumber: Int, value: Long) {
    (writer as CodedOutputStream).writeUInt64(fieldNumber, value)
  }

  /**
   * Needs an OverlayEventHandler target.
   */
  fun handleOverlayEvent(event: yx0) {
    val handler = writer as OverlayEventHandler
    val token = event.b
    // A token is stored only when it is non-empty and the registry flag reads false; otherwise the
    // handler keeps its previous token.
    if (!TextUtils.isEmpty(token)) {
      val flag: hi = mi.Ba
      if (!(FlagRegistry.instance.reader.get(flag) as Boolean)) {
        handler.token = token
      }
    }
    val code = event.a_2
    // Three codes dispatch open, click and close events with no data. The three failure codes
    // share one event that carries the code as its error value. Any other code is ignored.
    when (code) {
      8152 -> handler.dispatchEvent("onLMDOverlayOpened", HashMap<String, String>())
      8153 -> handler.dispatchEvent("onLMDOverlayClicked", HashMap<String, String>())
      8155 -> handler.dispatchEvent("onLMDOverlayClose", HashMap<String, String>())
      // Resets the handler's token, session and active state without dispatching an event.
      8157 -> {
        handler.token = null
        handler.session = null
        handler.active = false
      }
      8160, 8161, 8162 -> {
        val map = HashMap<String, String>()
        map["error"] = code.toString()
        handler.dispatchEvent("onLMDOverlayFailedToOpen", map)
      }
      else -> {}
    }
  }

  /**
   * Needs a Context target; the logger is initialized before it is returned.
   */
  fun getLogger(): MeasurementLogger {
    val logger = MeasurementService.getInstance(writer as Context, null, null).logger
    MeasurementService.ensureInitialized(logger)
    return logger
  }

  companion object {

    @JvmStatic
    fun fromCharacteristics(characteristics: FindTextCallback): ProtoFieldWriter {
      val sdk = Build.VERSION.SDK_INT
      var result: ProtoFieldWriter? = null
      // Profiles are read only on API 33 or higher; on older devices, or when the characteristic
      // is absent, the shared default instance is returned.
      if (sdk >= 33) {
        val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
        if (profiles != null) {
          Preconditions.checkState(sdk >= 33,
            "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.")
          result = ProtoFieldWriter(DynamicRangeProfilesWrapper(profiles))
        }
      }
      return result ?: DefaultDynamicRanges.instance
    }

    @JvmStatic
    fun parse(value: String?): ProtoFieldWriter {
      // Only a one-character string is decoded; null, empty or longer strings such as "ab" give
      // UNINITIALIZED.
      val state = if (!TextUtils.isEmpty(value) && value!!.length <= 1) ConsentStates.fromChar(value[0]) else ConsentState.UNINITIALIZED
      return ProtoFieldWriter(state)
    }
  }

}
