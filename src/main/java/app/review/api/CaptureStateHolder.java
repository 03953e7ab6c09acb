/*
 * Packs several unrelated behaviours into one class, chosen by the integer kind and served by two
 * untyped slots, primary and secondary, which each constructor fills for its kind. A holder with a
 * camera2 CaptureResult in secondary and a TagBundle in primary turns capture metadata into
 * CameraX enums. A holder over a Room database and insertion adapter reads and writes Preference
 * rows. Other kinds close resources on failure, release a SurfaceTexture on success, send requests
 * to remote services, publish operation state, or hold a cross-process file lock. Each method
 * casts the slots to the types its kind stored, so calling it on an instance built for another
 * kind fails at the cast or on a null slot.
 */
package app.review.api;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureResult;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;
import androidx.core.util.Preconditions;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;

import operation.DialogDismissListener;
import operation.FailedState;
import operation.WorkOperation;

import remoteclient.RemoteNameSource;

import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.vd_2;

import preview.AbstractMultimapBase;
import preview.MenuSheet;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Map;
import java.util.concurrent.Callable;

import app.consent.AppUtils;

import app.util3.AppLog;

import analytics.UploadHandler;

import camera.SurfaceResult;
import camera.UninitializedState;

import adsupport.ErrorLogger;
import client.BaseServiceClient;
import future.SettableResult;
import parcel.ParcelHelper;
import remote.RemoteClient;
import remote.RemoteRequest;
import remote.RemoteServiceProxy;
import remote.StatusCallbackStub;
import rpc.MessengerRpc;
import rpc.RpcContinuation;
import rpc.RpcExecutor;
import state.OperationState;
import tasks.PendingTask;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Implements every kind's interfaces at once. onFailure, onSuccess, resolveResult and toString
 * switch on kind, and any kind they do not list falls into their default branch.
 */
public final class CaptureStateHolder implements CameraCaptureResult,
        callback.ResultCallback, operation.WorkOperation, tasks.TaskContinuation, calls.SuccessListener,
        com.google.android.gms.internal.measurement.c0_2, analytics.NetworkResultListener {

    // Selects which of the shared behaviours this instance performs.
    public int kind;
    /**
     * First slot. Depending on kind it holds the Room database, the TagBundle, a closeable state,
     * the SurfaceTexture, the MutableLiveData, the MessengerRpc, a Callable, the cached name or
     * the FileChannel.
     */
    public Object primary;
    /**
     * Second slot, the partner of primary. It holds the CaptureResult, insertion adapter,
     * SettableResult, FileLock, name source, remote request or callback target that the kind's
     * methods cast it to.
     */
    public Object secondary;

    /**
     * Kind 0, the Preference DAO. Its insertion adapter is bound to this holder and the same
     * database, and getPreferenceLong and runInTransaction use both slots.
     */
    public CaptureStateHolder(WorkDatabase __db) {
        this.kind = 0;
        this.primary = __db;
        this.secondary = new DaoInsertionAdapter(this, __db, 1);
    }

    /**
     * The argument order here is secondary, primary, kind, the reverse of the (kind, primary,
     * secondary) overload below. Swapping the two objects stores them in the wrong slots without
     * any error.
     */
    public CaptureStateHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 1 pairs the camera2 result with an empty TagBundle, which getTagBundle returns while
     * the metadata getters read secondary.
     */
    public CaptureStateHolder(CaptureResult result) {
        this(1, TagBundle.emptyBundle(), result);
    }

    public CaptureStateHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 8 reads the remote name once, here, and keeps it in primary for toString. If getName
     * throws RemoteException, the error is logged, primary stays null and toString then returns
     * null.
     */
    public CaptureStateHolder(RemoteNameSource messenger) {
        this.kind = 8;
        this.secondary = messenger;
        String id = null;

        try {
            if (false) throw new RemoteException();
            id = messenger.getName();
        } catch (RemoteException e) {
            ErrorLogger.logError("", e);
        }

        this.primary = id;
    }

    /**
     * Only kind 6 gets state, a LiveData and a settable result. For every other kind both slots
     * stay null.
     */
    public CaptureStateHolder(int kind) {
        this.kind = kind;
        if (kind != 6) {
            return;
        }

        this.primary = new MutableLiveData();
        this.secondary = new SettableResult();

        // Must run after both slots are created, because setState casts and writes to each of
        // them.
        setState(WorkOperation.INITIAL_STATE);
    }

    /**
     * Kind 3 closes the object in primary. Any other kind treats failure as unexpected and
     * rethrows it wrapped in IllegalStateException, with the original as cause.
     */
    @Override
    public final void onFailure(Throwable t) {
        switch (kind) {
            case 3:
                ((UninitializedState) primary).close();
                break;
            default:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t);
        }
    }

    /**
     * Maps CONTROL_AF_STATE to CameraX: passive and active scans both become SCANNING. A missing
     * key or an unlisted value gives UNKNOWN, and only the unlisted case is logged.
     */
    @Override
    public final CameraCaptureMetaData.AfState getAfState(){
        Integer afStateInt = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AF_STATE);
        if (afStateInt == null) {
            return CameraCaptureMetaData.AfState.UNKNOWN;
        }

        switch(afStateInt) {
            case CaptureResult.CONTROL_AF_STATE_INACTIVE:
                return CameraCaptureMetaData.AfState.INACTIVE;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN:
            case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
                return CameraCaptureMetaData.AfState.SCANNING;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED:
                return CameraCaptureMetaData.AfState.PASSIVE_FOCUSED;
            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                return CameraCaptureMetaData.AfState.LOCKED_FOCUSED;
            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                return CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED;
            case CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED:
                return CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED;
            default:
                AppLog.error("C2CameraCaptureResult", "Undefined af state: " + afStateInt);
                return CameraCaptureMetaData.AfState.UNKNOWN;
        }
    }

    /**
     * OFF and EDOF report OFF, AUTO and MACRO report ON_MANUAL_AUTO, and both continuous modes
     * report ON_CONTINUOUS_AUTO. So a macro-mode frame reads as ON_MANUAL_AUTO.
     */
    public final CameraCaptureMetaData.AfMode getAfMode() {
        Integer afModeInt = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AF_MODE);
        if (afModeInt == null) {
            return CameraCaptureMetaData.AfMode.UNKNOWN;
        }

        switch(afModeInt) {
            case CaptureResult.CONTROL_AF_MODE_OFF:
            case CaptureResult.CONTROL_AF_MODE_EDOF:
                return CameraCaptureMetaData.AfMode.OFF;
            case CaptureResult.CONTROL_AF_MODE_AUTO:
            case CaptureResult.CONTROL_AF_MODE_MACRO:
                return CameraCaptureMetaData.AfMode.ON_MANUAL_AUTO;
            case CaptureResult.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
            case CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                return CameraCaptureMetaData.AfMode.ON_CONTINUOUS_AUTO;
            default:
                AppLog.error("C2CameraCaptureResult", "Undefined af mode: " + afModeInt);
                return CameraCaptureMetaData.AfMode.UNKNOWN;
        }
    }

    @Override
    public final CameraCaptureMetaData.AeState getAeState() {
        Integer aeStateInt = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AE_STATE);
        if (aeStateInt == null) {
            return CameraCaptureMetaData.AeState.UNKNOWN;
        }

        int i = aeStateInt;
        // The value is unboxed only after the null check, so a missing key cannot throw here.
        // PRECAPTURE is folded into SEARCHING.
        switch (i) {
            case CaptureResult.CONTROL_AE_STATE_INACTIVE:
                return CameraCaptureMetaData.AeState.INACTIVE;
            case CaptureResult.CONTROL_AE_STATE_SEARCHING:
            case CaptureResult.CONTROL_AE_STATE_PRECAPTURE:
                return CameraCaptureMetaData.AeState.SEARCHING;
            case CaptureResult.CONTROL_AE_STATE_CONVERGED:
                return CameraCaptureMetaData.AeState.CONVERGED;
            case CaptureResult.CONTROL_AE_STATE_LOCKED:
                return CameraCaptureMetaData.AeState.LOCKED;
            case CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED:
                return CameraCaptureMetaData.AeState.FLASH_REQUIRED;
            default:
                AppLog.error("C2CameraCaptureResult", "Undefined ae state: " + aeStateInt);
                return CameraCaptureMetaData.AeState.UNKNOWN;
        }
    }

    @Override
    public final CameraCaptureMetaData.AwbState getAwbState(){
        Integer awbStateInt = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AWB_STATE);
        if (awbStateInt == null) {
            return CameraCaptureMetaData.AwbState.UNKNOWN;
        }

        // camera2 SEARCHING is reported as METERING. Unlisted values are logged and give UNKNOWN.
        switch(awbStateInt) {
            case CaptureResult.CONTROL_AWB_STATE_INACTIVE:
                return CameraCaptureMetaData.AwbState.INACTIVE;
            case CaptureResult.CONTROL_AWB_STATE_SEARCHING:
                return CameraCaptureMetaData.AwbState.METERING;
            case CaptureResult.CONTROL_AWB_STATE_CONVERGED:
                return CameraCaptureMetaData.AwbState.CONVERGED;
            case CaptureResult.CONTROL_AWB_STATE_LOCKED:
                return CameraCaptureMetaData.AwbState.LOCKED;
            default:
                AppLog.error("C2CameraCaptureResult", "Undefined awb state: " + awbStateInt);
                return CameraCaptureMetaData.AwbState.UNKNOWN;
        }
    }

    // The flash state and the AE and AWB modes that CameraCaptureResult also asks for; a missing
    // key or an unrecognised value gives UNKNOWN.
    @Override
    public final CameraCaptureMetaData.FlashState getFlashState() {
        Integer flashState = ((CaptureResult) secondary).get(CaptureResult.FLASH_STATE);
        if (flashState == null) {
            return CameraCaptureMetaData.FlashState.UNKNOWN;
        }
        // UNAVAILABLE and CHARGING both count as NONE, and PARTIAL counts as FIRED, so a partly
        // fired flash reads the same as a full one. Unlike the state getters, these mode getters
        // log nothing on unknown values.
        switch (flashState) {
            case CaptureResult.FLASH_STATE_UNAVAILABLE:
            case CaptureResult.FLASH_STATE_CHARGING:
                return CameraCaptureMetaData.FlashState.NONE;
            case CaptureResult.FLASH_STATE_READY:
                return CameraCaptureMetaData.FlashState.READY;
            case CaptureResult.FLASH_STATE_FIRED:
            case CaptureResult.FLASH_STATE_PARTIAL:
                return CameraCaptureMetaData.FlashState.FIRED;
            default:
                return CameraCaptureMetaData.FlashState.UNKNOWN;
        }
    }

    @Override
    public final CameraCaptureMetaData.AeMode getAeMode() {
        Integer aeMode = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AE_MODE);
        if (aeMode == null) {
            return CameraCaptureMetaData.AeMode.UNKNOWN;
        }
        switch (aeMode) {
            case CaptureResult.CONTROL_AE_MODE_OFF:
                return CameraCaptureMetaData.AeMode.OFF;
            case CaptureResult.CONTROL_AE_MODE_ON:
                return CameraCaptureMetaData.AeMode.ON;
            case CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH:
                return CameraCaptureMetaData.AeMode.ON_AUTO_FLASH;
            case CaptureResult.CONTROL_AE_MODE_ON_ALWAYS_FLASH:
                return CameraCaptureMetaData.AeMode.ON_ALWAYS_FLASH;
            case CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE:
                return CameraCaptureMetaData.AeMode.ON_AUTO_FLASH_REDEYE;
            case CaptureResult.CONTROL_AE_MODE_ON_EXTERNAL_FLASH:
                return CameraCaptureMetaData.AeMode.ON_EXTERNAL_FLASH;
            default:
                return CameraCaptureMetaData.AeMode.UNKNOWN;
        }
    }

    @Override
    public final CameraCaptureMetaData.AwbMode getAwbMode() {
        Integer awbMode = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AWB_MODE);
        if (awbMode == null) {
            return CameraCaptureMetaData.AwbMode.UNKNOWN;
        }
        switch (awbMode) {
            case CaptureResult.CONTROL_AWB_MODE_OFF:
                return CameraCaptureMetaData.AwbMode.OFF;
            case CaptureResult.CONTROL_AWB_MODE_AUTO:
                return CameraCaptureMetaData.AwbMode.AUTO;
            case CaptureResult.CONTROL_AWB_MODE_INCANDESCENT:
                return CameraCaptureMetaData.AwbMode.INCANDESCENT;
            case CaptureResult.CONTROL_AWB_MODE_FLUORESCENT:
                return CameraCaptureMetaData.AwbMode.FLUORESCENT;
            case CaptureResult.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                return CameraCaptureMetaData.AwbMode.WARM_FLUORESCENT;
            case CaptureResult.CONTROL_AWB_MODE_DAYLIGHT:
                return CameraCaptureMetaData.AwbMode.DAYLIGHT;
            case CaptureResult.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                return CameraCaptureMetaData.AwbMode.CLOUDY_DAYLIGHT;
            case CaptureResult.CONTROL_AWB_MODE_TWILIGHT:
                return CameraCaptureMetaData.AwbMode.TWILIGHT;
            case CaptureResult.CONTROL_AWB_MODE_SHADE:
                return CameraCaptureMetaData.AwbMode.SHADE;
            default:
                return CameraCaptureMetaData.AwbMode.UNKNOWN;
        }
    }

    /**
     * Returns long_value of the Preference row with this key. It gives null both when no row
     * matches and when the column is NULL, so callers cannot tell those cases apart.
     */
    public final Long getPreferenceLong(String key) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        _sql.bindString(1, key);

        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();

        // The finally below closes the cursor and returns the query to Room's pool for reuse, even
        // when reading throws.
        final Cursor _cursor = AppUtils.query(((RoomDatabase) this.primary), _sql);
        try {
            final Long _result;
            // Only the first row is read; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();

            _sql.release();
        }
    }

    /**
     * Runs the insert inside one transaction. setTransactionSuccessful is reached only if insert
     * returns normally, so an exception makes endTransaction roll the insert back while the
     * exception still propagates.
     */
    public final void runInTransaction(PreferenceEntry body) {
        ((RoomDatabase) primary).assertNotSuspendingTransaction();

        ((RoomDatabase) primary).beginTransaction();
        try {
            ((DaoInsertionAdapter) secondary).insert(body);

            ((RoomDatabase) primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }

    /**
     * Creates a child of the scope in primary and binds the name in secondary to the argument
     * there. Unlike the WorkHelper version, it does not record the name in the child's constants.
     */
    @Override
    public final EvalScope b(com.google.android.gms.internal.measurement.n_2 task) {
        EvalScope client = ((EvalScope) primary).createChild();

        client.assign((String) secondary, task);

        return client;
    }

    @Override
    public final CaptureResult getCaptureResult() {
        return ((CaptureResult) secondary);
    }

    /**
     * Forwards only the status code, error and header bytes to the upload handler. The url and the
     * response header map are dropped, and the first argument is passed as true whatever the
     * outcome.
     */
    @Override
    public final void deliverResult(String url,
                                    int httpResponseCode,
                                    Throwable errorOrNull,
                                    byte[] headersOrNull,
                                    Map resultHeadersOrNull) {
        ((UploadHandler) secondary).onResponse(true, httpResponseCode, errorOrNull, headersOrNull);
    }

    @Override
    public final TagBundle getTagBundle() {
        return (TagBundle) primary;
    }

    /**
     * Sends the request in secondary to the caller's service with call code 2. The parcel carries
     * a status callback that completes the caller's TaskCompletionSource, then the request, then a
     * null interface. Parcel fields are read back positionally, so this write order must not
     * change.
     */
    @Override
    public final void sendMessage(Object caller, Object callId) {
        RemoteRequest request = (RemoteRequest) secondary;
        BaseServiceClient client = (RemoteClient) caller;
        TaskCompletionSource taskSource = (TaskCompletionSource) callId;
        StatusCallbackStub callback = new StatusCallbackStub(taskSource, 1);
        vd_2 service = (RemoteServiceProxy) client.getService();
        Parcel parcel = service.L0();
        ParcelHelper.writeInterface(parcel, callback);
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeInterface(parcel, null);
        service.X0(parcel, 2);
    }

    /**
     * Kind 3 ignores success. Any other kind expects a SurfaceResult and rejects code 3 with the
     * "provided twice" message. It then releases the SurfaceTexture in primary and clears the
     * owner's detachedTexture.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 3:
                // No action needed on success.
                break;
            default:
                Preconditions.checkState(((SurfaceResult) result).code != 3,
                        "Unexpected result from SurfaceRequest. Surface was provided twice.");

                AppLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
                ((SurfaceTexture)primary).release();

                final AbstractMultimapBase _this = (AbstractMultimapBase) secondary;
                MenuSheet child = _this.owner;
                if (child.detachedTexture != null) {
                    child.detachedTexture = null;
                }
        }
    }

    /**
     * Kind 10 returns the task unchanged if it failed or if its Bundle lacks a "google.messenger"
     * entry. Otherwise it sends bindData through the rpc and returns that call's continuation.
     * Other kinds run the Callable in primary and let its exception propagate.
     */
    @Override
    public final Object resolveResult(PendingTask task) throws Exception {
        switch (kind) {
            case 10:
                final MessengerRpc rpc = (MessengerRpc) primary;
                Bundle bindData = (Bundle) secondary;

                if (!task.isSuccessful()) {
                    return task;
                }

                final Bundle result = (Bundle) task.getResult();
                if (result == null || !result.containsKey("google.messenger")) {
                    return task;
                }

                return rpc.send(bindData).continueWith(RpcExecutor.INSTANCE, RpcContinuation.INSTANCE);
            default:
                return ((Callable)primary).call();
        }
    }

    /**
     * Returns -1 when SENSOR_TIMESTAMP is missing. Callers must read -1 as "no timestamp", not as
     * a time.
     */
    @Override
    public final long getTimestamp() {
        Long timestampNS = ((CaptureResult) secondary).get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestampNS == null) {
            return -1L;
        }

        return (long) timestampNS;
    }

    /**
     * postValue can be called from any thread and delivers on the main thread, and rapid calls may
     * coalesce into the latest value. The result in secondary is then settled: a
     * DialogDismissListener state becomes its value, a FailedState sets its error, and any other
     * state only updates the LiveData.
     */
    public final void setState(OperationState state) {
        ((MutableLiveData<OperationState>)primary).postValue(state);

        if (state instanceof DialogDismissListener) {
            ((SettableResult)secondary).set((DialogDismissListener) state);
        } else if (state instanceof FailedState) {
            FailedState failed = (FailedState) state;

            ((SettableResult)secondary).setError(failed.error);
        }
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and blocks until it holds an
     * exclusive lock on it. It returns a kind 16 holder that owns the channel and the lock, and
     * each non-null result should be paired with releaseLock. On an IOException, an Error or an
     * OverlappingFileLockException, it logs, frees whatever it obtained and returns null.
     */
    public static CaptureStateHolder acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        Throwable e;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            lock = channel.lock();
            return new CaptureStateHolder(16, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e2) {
            e = e2;
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // lock is non-null only if the failure came after lock() returned. Errors while
            // releasing or closing are swallowed so that null is still returned.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e4) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e5) {
                }
            }
            return null;
        }
    }

    /**
     * Releases the lock before closing its channel. If release throws, the close is skipped and
     * only a log line is written.
     */
    public final void releaseLock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Kind 8 returns the name cached at construction, which may be null.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 8:
                return (String) primary;
            default:
                return super.toString();
        }
    }

    /**
     * Builds a kind 9 holder. The constructor takes secondary first, so the object built with 8
     * lands in secondary and the one built with no argument in primary.
     */
    public static CaptureStateHolder createFuture() {
        fu highPriorityProducer = new fu(8);

        return new CaptureStateHolder(highPriorityProducer, new fu(), 9);
    }
}
