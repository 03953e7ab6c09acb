/*
 * Gathers unrelated top-level helpers: a ZIP end-record lookup, a view search, camera rotation and
 * flash checks, Room and SQLite calls, ad request classification and logging. The hash helpers
 * work as one group. newTableArray picks a byte, short or int table by capacity, and
 * readArrayElement and writeArrayElement move unsigned indices in and out of whichever type it
 * picked. removeHashEntry walks and relinks chains through those two helpers. The AppUtils object
 * exposes several of the functions, plus a query overload, as @JvmStatic members, and typeCache
 * and cachedFlashAvailable are the only file-level state.
 */
package app.consent

import android.database.Cursor
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import adclient.AdRequestInfo
import adclient.ClientConfig

import app.ads.HashUtils
import app.common.CameraCharacteristicsProvider
import app.util3.CommonUtils
import app.util3.AppLog

import com.melvevel.R
import com.google.android.gms.internal.ads.cs0
import com.google.android.gms.internal.ads.du0
import com.google.android.gms.internal.ads.mi
import com.google.android.gms.internal.ads.qv
import com.google.android.gms.internal.ads.sd0
import com.google.common.reflect.i_2

import holder.DataHolder

import java.io.IOException
import java.io.RandomAccessFile
import java.nio.BufferUnderflowException
import java.util.zip.ZipException

import quirk.DeviceQuirks
import quirk.FlashAvailabilityQuirk

import sqlite.SqliteDatabaseWrapper

import tasks.EventRunnable

val typeCache = i_2()

var cachedFlashAvailable: Boolean? = null

/**
 * Prefixes the tag with "TRuntime." and runs String.format only when that tag is loggable at
 * DEBUG, so disabled logging costs no formatting.
 */
fun logDebug(arg: Any?, tag: String, message: String){
    val tag1 = "TRuntime.$tag"
    if (Log.isLoggable(tag1, Log.DEBUG)) {
        Log.d(tag1, String.format(message, arg))
    }
}
/**
 * Drops only triggers whose name contains room_fts_content_sync_; the names are gathered and the
 * cursor is closed by use before any DROP runs, so the schema is not altered while sqlite_master
 * is still being read.
 */
fun removeTriggers(db: SqliteDatabaseWrapper) {
    val triggersToDrop: MutableList<String> = ArrayList()
    db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
        while (cursor.moveToNext()) {
            triggersToDrop.add(cursor.getString(0))
        }
    }

    for (triggerName in triggersToDrop) {
        if (triggerName.contains("room_fts_content_sync_")) {
            db.execSql("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}
/**
 * Uses the same TRuntime. prefix as logDebug, and the throwable is logged with its stack trace
 * only when ERROR is loggable for that tag.
 */
fun logError(tag: String, message: String, throwable: Exception){
    val tag1 = "TRuntime.$tag"
    if (Log.isLoggable(tag1, Log.ERROR)) {
        Log.e(tag1, message, throwable)
    }
}
/**
 * Returns the central directory size and offset from the end record found nearest the end of the
 * file; throws ZipException when the file is shorter than the minimal record or no signature lies
 * in range.
 */
@Throws(IOException::class)
fun readZipEndRecord(file: RandomAccessFile): DataHolder {
    var fileLen: Long = file.length()
    var startLimit = 0L

    // Checking the minimal length of the end of central directory record
    var pos: Long = fileLen - 22L
    if (pos < 0) {
        throw ZipException("File too short to be a zip file: " + file.length())
    }

    // Checking the maximal record size, 65535 bytes for comment, + End Of Central Dir Size
    val maxRecordStart = fileLen - 65558L

    // Example: a 100-byte file starts the scan at 78 and, since 100 - 65558 is negative, may go
    // down to 0; a 1,000,000-byte file covers positions 999978 down to 934442.
    startLimit = if (maxRecordStart < 0) {
        // File is shorter than maximal possible size of ecd, just use the start
        0
    } else {
        maxRecordStart
    }

    // Now we need to find the magic
    val sig: Int = Integer.reverseBytes(101010256)

    do {
        file.seek(pos)
        if (file.readInt() == sig) {
            val eocd: DataHolder = DataHolder(2)
            // The four two-byte disk and entry-count fields are skipped; the size and offset that
            // follow are masked with 0xFFFFffffL so values of 2^31 and above stay positive.
            file.skipBytes(2) // this_disk
            file.skipBytes(2) // central_directory_disk
            file.skipBytes(2) // number_of_entries_in_the_central_directory_this_disk
            file.skipBytes(2) // number_of_entries_in_the_central_directory

            //  size_central_directory: u4,
            eocd.size = (Integer.reverseBytes(file.readInt())
                .toLong() and 0xFFFFffffL)

            //  offset_central_directory: u4,
            eocd.offset = (Integer.reverseBytes(file.readInt())
                .toLong() and 0xFFFFffffL)

            return eocd
        }
        // Steps back one byte per try, so up to 65537 positions are read in the worst case.
        --pos
    } while (pos >= startLimit)

    throw ZipException(
        "End Of Central Directory signature not found"
    )
}
/**
 * Returns null when viewRoot is not a ViewGroup, including null; otherwise each direct child, in
 * index order, runs findViewById over its own subtree and the first hit wins. The root's own id is
 * never checked.
 */
fun findViewByIdRecursive(viewId: Int, viewRoot: View?): View? {
    val viewsToSearch: ViewGroup
    if (viewRoot is ViewGroup) {
        viewsToSearch = viewRoot
    } else {
        return null
    }
    val childCount: Int = viewsToSearch.getChildCount()
    for (index in 0 until childCount) {
        val childView: View? = viewsToSearch.getChildAt(index).findViewById(viewId)
        if (childView != null) {
            return childView
        }
    }
    return null
}
/**
 * Computes the relative image rotation in degrees from the destination and source rotations.
 */
fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    // Example: source 90 and dest 270 give (90 - 270 + 360) % 360 = 180 when opposite facing, else
    // (90 + 270) % 360 = 0; the added 360 keeps the difference non-negative for inputs in 0..359.
    val result: Int
    result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    if (AppLog.isLoggable("CameraOrientationUtil", 3)) {
        AppLog.debug(
            "CameraOrientationUtil",
            String.format(
                "getRelativeImageRotation: " +
                        "destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, " +
                        "result=%s",
                destRotationDegrees,
                sourceRotationDegrees,
                isOppositeFacing,
                result
            )
        )
    }
    return result
}
fun isApi30OrAbove(): Boolean {
    return Build.VERSION.SDK_INT >= 30
}
/**
 * Returns true only when the key holds true; a missing key and a BufferUnderflowException both end
 * in false.
 */
fun isFlashAvailable(cameraCharacteristics: CameraCharacteristicsProvider): Boolean {
    // A BufferUnderflowException while reading the key is caught by this block and treated as
    // flash not being available.
    var flashAvailable: Boolean? = null
    try {
        flashAvailable = cameraCharacteristics.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
    } catch (e: BufferUnderflowException) {
        // The quirk lookup only picks the log level: a device listed with FlashAvailabilityQuirk
        // gets a debug note and any other device an error carrying the exception.
        if (DeviceQuirks.quirks.get(FlashAvailabilityQuirk::class.java) != null) {
            AppLog.debug(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash " +
                            "availability. Flash is not available. [Manufacturer: %s, Model: " +
                            "%s, API Level: %d].",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                )
            )
        } else {
            AppLog.error(
                "FlashAvailability",
                String.format(
                    "Exception thrown while checking for flash availability on device not "
                            + "known to throw exceptions during this check. Please file an issue "
                            + "at https://issuetracker.google.com/issues/new?component=618491&template=1257717 "
                            + "with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash"
                            + " is not available.",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                ),
                e
            )
        }
        flashAvailable = false
    }
    // Null is possible here only when get returned null, because the catch block already set
    // false, so no warning follows an exception.
    if (flashAvailable == null) {
        AppLog.warn(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not "
                    + "available."
        )
    }
    return flashAvailable == true
}
/**
 * Passes a null CancellationSignal, so this query cannot be cancelled through a signal.
 */
fun queryRoom(db: RoomDatabase, sqLiteQuery: RoomSQLiteQuery): Cursor {
    return db.query(sqLiteQuery, null as CancellationSignal?)

}
/**
 * Stores the owner as a view tag under view_tree_on_back_pressed_dispatcher_owner, so it is found
 * only by reading that same tag id.
 */
fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
/**
 * Any value other than the four Surface rotation constants throws IllegalArgumentException instead
 * of defaulting.
 */
fun surfaceRotationToDegrees(rotation: Int): Int {
    return when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }
}

/**
 * A null or empty query_info_type, and any value outside requester_type_0 to requester_type_8,
 * both yield SCAR_REQUEST_TYPE_UNSPECIFIED.
 */
fun getScarRequestType(adMobInterstitialExtras: Bundle): du0 {
    // The query info type is read from the AdMob adapter bundle when present, else from the
    // top level bundle.
    val adMobExtras = adMobInterstitialExtras.getBundle("com.google.ads.mediation.admob.AdMobAdapter")
    val value = (adMobExtras ?: adMobInterstitialExtras).getString(
        "query_info_type"
    )
    if (TextUtils.isEmpty(value)) {
        return du0.SCAR_REQUEST_TYPE_UNSPECIFIED
    }
    return when (value) {
        "requester_type_0" -> du0.SCAR_REQUEST_TYPE_ADMOB
        "requester_type_1" -> du0.SCAR_REQUEST_TYPE_INBOUND_MEDIATION
        "requester_type_2" -> du0.SCAR_REQUEST_TYPE_GBID
        "requester_type_3" -> du0.SCAR_REQUEST_TYPE_GOLDENEYE
        "requester_type_4" -> du0.SCAR_REQUEST_TYPE_YAVIN
        "requester_type_5" -> du0.SCAR_REQUEST_TYPE_UNITY
        "requester_type_6" -> du0.SCAR_REQUEST_TYPE_PAW
        "requester_type_7" -> du0.SCAR_REQUEST_TYPE_GUILDER
        "requester_type_8" -> du0.SCAR_REQUEST_TYPE_GAM_S2S
        else -> du0.SCAR_REQUEST_TYPE_UNSPECIFIED
    }
}
/**
 * Unlinks one entry and returns its zero-based index, or -1 when nothing matches. table maps a
 * slot to a one-based entry index, with 0 meaning empty. next[i] packs the entry's hash bits above
 * mask with the next one-based index below it, and 0 ends the chain. An entry matches when its
 * hash bits and key agree and, when values is non-null, its value too. Only links change; keys,
 * values and the removed entry's own next word are not touched here.
 */
fun removeHashEntry(
    key: Any?, value: Any?,
    mask: Int, table: Any?, next: IntArray, keys: Array<Any?>,
    values: Array<Any?>?
): Int {
    val hash = HashUtils.hash(key)
    val slot = hash and mask
    var keyIndex = readArrayElement(slot, table)
    if (keyIndex == 0) {
        return -1
    }
    val hashPrefix = mask.inv()
    val prevKeyIndex = 0
    // Example: mask 7 and hash 42 give slot 2 and hashSuffix 40; an entry word of 43 then matches
    // on hash bits (43 and ~7 = 40) and links on to entry 3.
    val hashSuffix = hash and hashPrefix
    var nextKeyIndex = prevKeyIndex
    do {
        val entryPair = next[keyIndex - 1]
        if ((entryPair and hashPrefix) == hashSuffix &&
            CommonUtils.areEqual(key, keys[keyIndex - 1]) &&
            (values == null || CommonUtils.areEqual(value, values[keyIndex - 1]))
        ) {
            val newNext = entryPair and mask
            // nextKeyIndex still 0 means no earlier entry was visited, so the slot must skip the
            // removed entry; otherwise the predecessor keeps its own hash bits and takes only the
            // new link.
            if (nextKeyIndex == prevKeyIndex) {
                // we are removing the head of the chain
                writeArrayElement(slot, newNext, table)
            } else {
                // we are removing an interior node
                next[nextKeyIndex - 1] =
                    newNext and mask or (next[nextKeyIndex - 1] and hashPrefix)
            }
            return keyIndex - 1
        }
        // nextKeyIndex trails keyIndex as the predecessor, and the loop stops once a link reads 0.
        nextKeyIndex = keyIndex
        keyIndex = entryPair and mask
    } while (keyIndex != prevKeyIndex)
    return -1
}

/**
 * Maps a query info type to its short numeric form.
 */
fun requesterTypeToString(value: String?): String? {
    // Null or empty input gives "unspecified", and unknown strings are returned unchanged.
    if (TextUtils.isEmpty(value)) {
        return "unspecified"
    }
    return when (value) {
        "requester_type_0" -> "0"
        "requester_type_1" -> "1"
        "requester_type_2" -> "2"
        "requester_type_3" -> "3"
        "requester_type_4" -> "4"
        "requester_type_5" -> "5"
        "requester_type_6" -> "6"
        "requester_type_7" -> "7"
        "requester_type_8" -> "8"
        else -> value
    }
}
/**
 * Reads unsigned, so a byte stored for 200 comes back as 200, not -56. Any array that is neither a
 * ByteArray nor a ShortArray is cast to IntArray, and null fails on !!.
 */
fun readArrayElement(index: Int, array: Any?): Int {
    return if (array is ByteArray) {
        (array as ByteArray?)!![index].toInt() and 255
    } else if (array is ShortArray) {
        (array as ShortArray?)!![index].toInt() and 65535
    } else {
        (array as IntArray?)!![index]
    }
}
/**
 * Returns "unspecified" only when the request or its extras is null; extras lacking
 * query_info_type give null, since Bundle.getString returns null for a missing key.
 */
fun getQueryInfoType(adRequest: AdRequestInfo?): String? {
    val bundle = adRequest?.extras
    if (bundle != null) {
        return bundle.getString("query_info_type")
    }
    return "unspecified"
}
/**
 * Creates a new array for use as a hash table.
 */
fun newTableArray(tableSize: Int): Any? {
    // Example: 100 fails because highestOneBit(100) is 64, while 256 gets a ByteArray, 512 a
    // ShortArray and 131072 an IntArray.
    require(!(tableSize < 2 || tableSize > 1073741824 || Integer.highestOneBit(
        tableSize
    ) != tableSize)
    ) { "must be power of 2 between 2^1 and 2^30: $tableSize" }
    return if (tableSize <= 1 shl 8) {
        ByteArray(tableSize)
    } else if (tableSize <= 1 shl 16) {
        ShortArray(tableSize)
    } else {
        IntArray(tableSize)
    }
}
/**
 * Does nothing unless the flag read for mi.t6 is true; otherwise the name and params are wrapped
 * in an EventRunnable and passed to qv.a.execute.
 */
fun logAnalyticsEvent(
    ad: sd0,
    eventName: String,
    vararg params: Pair<*, *>
) {
    if (!(ClientConfig.instance.flagReader.read(mi.t6) as Boolean)) {
        return
    }
    qv.a.execute(EventRunnable(ad, eventName, params))
}
/**
 * Write an element out to an array.
 */
fun writeArrayElement(index: Int, value: Int, array: Any?) {
    if (array is ByteArray) {
        (array as ByteArray?)!![index] = value.toByte()
    } else if (array is ShortArray) {
        (array as ShortArray?)!![index] = value.toShort()
    } else {
        (array as IntArray?)!![index] = value
    }
}
/**
 * Returns 2 whenever adRequest.r is set; otherwise the code follows which of requestConfig and
 * requestString are present: neither gives 1, both 5, only requestConfig 3, only requestString 4.
 */
fun computeAdRequestType(adRequest: cs0): Int {
    if (adRequest.r) {
        return 2
    }
    val request = adRequest.d
    val requestConfig = request.requestConfig
    val requestString = request.requestString
    if (requestConfig == null && requestString == null) {
        return 1
    }
    if (requestConfig != null && requestString != null) {
        return 5
    }
    return if (requestConfig != null) {
        3
    } else 4
}

/** The class form the callers use (`AppUtils.x(..)`) for the functions of this file. */
object AppUtils {
    @JvmStatic fun findViewByIdRecursive(viewId: Int, viewRoot: View?): View? = app.consent.findViewByIdRecursive(viewId, viewRoot)
    /**
     * Forwards to the same search as findViewByIdRecursive, so both names behave identically.
     */
    @JvmStatic fun findChildViewById(viewId: Int, viewRoot: View?): View? = app.consent.findViewByIdRecursive(viewId, viewRoot)
    @JvmStatic fun getRelativeImageRotation(dest: Int, source: Int, isOppositeFacing: Boolean): Int =
        app.consent.getRelativeImageRotation(dest, source, isOppositeFacing)
    @JvmStatic fun surfaceRotationToDegrees(rotation: Int): Int = app.consent.surfaceRotationToDegrees(rotation)
    @JvmStatic fun removeTriggers(db: SqliteDatabaseWrapper) = app.consent.removeTriggers(db)
    @JvmStatic fun queryRoom(db: RoomDatabase, sqLiteQuery: RoomSQLiteQuery): Cursor = app.consent.queryRoom(db, sqLiteQuery)
    /**
     * Unlike queryRoom, this accepts any SupportSQLiteQuery, likewise with no cancellation signal.
     */
    @JvmStatic fun query(db: RoomDatabase, query: androidx.sqlite.db.SupportSQLiteQuery): Cursor = db.query(query, null as CancellationSignal?)
    @JvmStatic fun removeHashEntry(key: Any?, value: Any?, mask: Int, table: Any?, next: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int =
        app.consent.removeHashEntry(key, value, mask, table, next, keys, values)
    /**
     * The spread operator forwards params as the callee's vararg elements.
     */
    @JvmStatic fun logAnalyticsEvent(ad: sd0, eventName: String, vararg params: Pair<*, *>) = app.consent.logAnalyticsEvent(ad, eventName, *params)
}
