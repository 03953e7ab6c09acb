/*
 * Like CaptureStateHolder, packs unrelated helpers into one class. The final kind selects the
 * helper, and two untyped slots, primary and secondary, hold what each constructor stores. The
 * helpers cover Room queries over work dependencies, window-insets handling for a ViewPager,
 * callbacks that map a result into a future or fail it, a remote service call, scope binding, and
 * an annotation collector that produces field metadata. Methods cast the slots to the types their
 * kind stored, so the constructor used decides which methods are valid.
 */
package app.review.api;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.vd_2;

import adutil.AdHandler;
import adutil.AdUtilities;

import services.AdServices;

import java.lang.annotation.Annotation;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.consent.AppUtils;

import app.dialog.AppearanceDialogHelper;
import app.dialog.ServiceClient;

import analytics.AnalyticsService;

import camera.CloseableResource;
import camera.ThreadChecks;

import client.BaseServiceClient;
import concurrent.FutureCompleter;
import encoders.FieldDescriptorFactory;
import parcel.ParcelHelper;
import remote.RemoteClient;
import remote.RemoteServiceProxy;
import remote.ResultCallbackStub;
import rpc.MessengerCompatProxy;
import com.google.android.gms.tasks.TaskCompletionSource;
import tracking.Tracker;
import androidx.arch.core.util.Function;
import app.util3.CommonUtils;

/**
 * onFailure and onSuccess handle kinds 3 and 4 specially. Every other kind expects a
 * FutureCompleter in primary.
 */
public final class WorkHelper implements callback.ResultCallback, androidx.core.view.OnApplyWindowInsetsListener, adsupport.ErrorListener,
        calls.SuccessListener, com.google.android.gms.internal.measurement.c0_2 {

    // Selects which of the shared behaviours this instance performs.
    public final int kind;

    /**
     * First slot. Depending on kind it holds the database, a Context, the Rect, a Messenger, an
     * executor, a scope, a FutureCompleter, a name string or a counter.
     */
    public Object primary;
    /**
     * Second slot. For the annotation collector and setGeneratedKey it starts null and is filled
     * on first use, so null there means nothing has been set yet.
     */
    public Object secondary;

    /**
     * Kind 17 starts with two counters at zero, and kind 8 starts with an empty map in secondary.
     * Every other kind leaves both slots null.
     */
    public WorkHelper(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 17) {
                return;
            }
            this.primary = new AtomicInteger();
            this.secondary = new AtomicInteger();
            return;
        }
        this.secondary = new HashMap<>();
    }

    public WorkHelper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 0, the dependency DAO. Its insertion adapter is bound to this helper and the same
     * database.
     */
    public WorkHelper(RoomDatabase __db) {
        this.kind = 0;
        this.primary = __db;
        this.secondary = new DaoInsertionAdapter(this, __db, 0);
    }

    /**
     * Kind 14 keeps the client in primary and a new helper object in secondary. It also runs
     * AppearanceDialogHelper.init on every construction.
     */
    public WorkHelper(ServiceClient client) {
        this.kind = 14;
        this.secondary = new com.google.common.reflect.i_2();
        this.primary = client;
        AppearanceDialogHelper.init();
    }

    public WorkHelper(AnalyticsService messenger) {
        this.kind = 15;
        this.secondary = messenger;
    }

    /**
     * Sets only primary. secondary starts null, so addAnnotation and setGeneratedKey begin empty.
     */
    public WorkHelper(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = null;
    }

    /**
     * Kind 6, the insets listener for the pager. onApplyWindowInsets overwrites the Rect on every
     * call.
     */
    public WorkHelper(ViewPager viewPager) {
        this.kind = 6;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    public WorkHelper(String id) {
        this.kind = 19;
        this.primary = id;
    }

    /**
     * Kind 10 accepts the binder only if its descriptor names one of the two messenger types. It
     * stores a platform Messenger in primary or a compat proxy in secondary, leaving the other
     * slot null. Any other descriptor is logged and rejected with RemoteException.
     */
    public WorkHelper(IBinder target) throws RemoteException {
        this.kind = 10;

        String interfaceDescriptor = target.getInterfaceDescriptor();
        if (CommonUtils.areEqual(interfaceDescriptor,"android.os.IMessenger")) {
            this.primary = new Messenger(target);
            this.secondary = null;
        } else if (CommonUtils.areEqual(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerCompatProxy(target);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient","Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Kind 3. The arguments arrive as delegate, executor but are stored in the reverse slot order.
     */
    public WorkHelper(Object delegate, Object executor) {
        this.kind = 3;
        this.secondary = delegate;
        this.primary = executor;
    }

    /**
     * Passes the Context in primary, the string in secondary and the group name to
     * AdUtilities.process. It returns true without checking the outcome.
     */
    @Override
    public final boolean removeFromCache(String groupName) {
        AdHandler handler = AdUtilities.handler;
        AdUtilities utilities = AdServices.INSTANCE.utilities;

        AdUtilities.process((Context) primary, (String) secondary, groupName);

        return true;
    }

    /**
     * Sends the call to the caller's service with code 6. The parcel holds a result callback that
     * completes the caller's TaskCompletionSource, followed by a null interface, and this
     * positional order must stay as written.
     */
    @Override
    public final void sendMessage(Object caller, Object callId) {
        androidx.activity.h_2.v(secondary);
        BaseServiceClient client = (RemoteClient) caller;
        TaskCompletionSource taskSource = (TaskCompletionSource) callId;
        ResultCallbackStub callback = new ResultCallbackStub(taskSource);
        vd_2 service = (RemoteServiceProxy) client.getService();
        Parcel parcel = service.L0();
        ParcelHelper.writeInterface(parcel, callback);
        ParcelHelper.writeInterface(parcel, null);
        service.X0(parcel, 6);
    }

    /**
     * Kind 3 closes the resource in primary. Kind 4 checks for the main thread and clears the
     * holder's primary after passing it to a helper. Other kinds fail the FutureCompleter with the
     * error.
     */
    @Override
    public final void onFailure(Throwable t) {
        switch (kind) {
            case 3:
                ((CloseableResource) primary).close();
                break;
            case 4: {
                ThreadChecks.checkMainThread();
                androidx.activity.h_2.v(primary);
                CaptureStateHolder holder = (CaptureStateHolder) secondary;
                androidx.activity.h_2.v(holder.primary);
                holder.primary = null;
                break;
            }
            default:
                ((FutureCompleter) primary).fail(t);
                break;
        }
    }

    /**
     * The pager applies the insets first, and the method stops if they were consumed. Otherwise
     * each child receives the same original insets, and per side the smallest inset any child
     * returns is kept. Example: top inset 60, one child returns 0 and another 60, so the Rect ends
     * at 0 and the pager reports top 0.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(view, insets);
        if (defaultInsets.isConsumed()) {
            return defaultInsets;
        }

        // primary is reused across calls, so each side is reset from the pager's insets before the
        // children can lower it.
        Rect innerRect = (Rect) primary;
        innerRect.left = defaultInsets.getSystemWindowInsetLeft();
        innerRect.top = defaultInsets.getSystemWindowInsetTop();
        innerRect.right = defaultInsets.getSystemWindowInsetRight();
        innerRect.bottom = defaultInsets.getSystemWindowInsetBottom();

        int i = 0;
        for (int count = ((ViewPager) secondary).getChildCount(); i < count; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(
                    ((ViewPager) secondary).getChildAt(i), defaultInsets);

            innerRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), innerRect.left);
            innerRect.top = Math.min(childInsets.getSystemWindowInsetTop(), innerRect.top);
            innerRect.right = Math.min(childInsets.getSystemWindowInsetRight(), innerRect.right);
            innerRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), innerRect.bottom);
        }

        return defaultInsets.replaceSystemWindowInsets(innerRect.left, innerRect.top, innerRect.right, innerRect.bottom);
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals the argument,
     * that is, the work depending on it. An empty list means none. A null argument is bound as
     * NULL, which never matches under SQL equality, so it also gives an empty list.
     */
    public final ArrayList<String> getPrerequisiteIds(String workSpecId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (workSpecId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, workSpecId);
        }

        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();

        Cursor _cursor = AppUtils.query(((RoomDatabase) this.primary), _statement);
        try {
            // The list is presized from the row count, and a NULL column becomes a null element.
            ArrayList<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();

            _statement.release();
        }
    }

    /**
     * Creates the map on first use and keys each annotation by its annotation type. A second
     * annotation of the same type replaces the first.
     */
    public final void addAnnotation(Annotation a) {
        if (secondary == null) {
            secondary = new HashMap();
        }

        ((Map<Class<?>, Object>) secondary).put(a.annotationType(), a);
    }

    /**
     * Kinds 3 and 4 ignore success. Other kinds apply the Function in secondary and complete the
     * FutureCompleter with the result. An exception from the mapping or from complete is caught
     * and sent to fail on the same completer instead.
     */
    @Override
    public final void onSuccess(Object result) {

        switch (kind) {
            case 3:
                // No action needed on success.
                break;
            case 4:
                break;
            default:
                try {
                    ((FutureCompleter) primary).complete(((Function) secondary).apply(result));
                } catch (Throwable t) {
                    ((FutureCompleter) primary).fail(t);
                }
                break;
        }
    }

    /**
     * True when the work spec has no dependency whose prerequisite is a workspec with state other
     * than 2. Example: one prerequisite in state 2 and one in state 0 gives a count of 1, so
     * false. A null id matches no row, so it gives a count of 0 and true. If the cursor yields no
     * row, the result is false.
     */
    public final boolean hasNoPrerequisites(String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE"
                + " work_spec_id=? AND prerequisite_id IN "
                + "(SELECT id FROM workspec WHERE state!=2)", 1
        );

        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }

        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();

        final Cursor _cursor = AppUtils.query(((RoomDatabase) this.primary), _statement);
        try {
            boolean _result = false;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            }

            return _result;
        } finally {
            _cursor.close();

            _statement.release();
        }
    }

    /**
     * Accepts one key only: a second non-null set throws SQLException naming both values. Setting
     * null first leaves the slot null, so a later call still succeeds.
     */
    public final void setGeneratedKey(Long key) throws SQLException {
        if (secondary != null) {
            throw new SQLException("generated key has already been set to "
                    + secondary + ", trying now to set to " + key);
        }

        secondary = key;
    }

    /**
     * Binds the name in secondary to the argument in a new child of the scope in primary. It also
     * marks that name true in the child's constants map.
     */
    @Override
    public final EvalScope b(com.google.android.gms.internal.measurement.n_2 task) {
        EvalScope client = ((EvalScope) primary).createChild();

        client.assign((String) secondary, task);
        ((Map<String, Boolean>)client.constants).put((String) secondary, true);

        return client;
    }

    /**
     * Uses the name in primary and a read-only copy of the annotations, so later addAnnotation
     * calls do not change metadata already built. With no annotations it passes an empty map.
     */
    public final FieldDescriptorFactory createMetadata() {
        return new FieldDescriptorFactory((String) primary,
                secondary == null ? Collections.emptyMap()
                        : Collections.unmodifiableMap(new HashMap((Map) secondary)));
    }
}
