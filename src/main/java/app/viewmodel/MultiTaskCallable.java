/*
 * Bundles several unrelated background tasks behind one Callable, chosen by kind: a TabDao write
 * with two string arguments, ad-signal work on impression and click URIs, a query-info request,
 * consent handling, and measurement-service calls that prune and read stored trigger URIs. The
 * untyped fields target, primary and secondary are cast differently by each kind, so each
 * construction must supply the types its kind expects or call() fails with ClassCastException.
 * Failures are reported by throwing, while the trigger-URI path turns database errors into log
 * lines and an empty list.
 */
package app.viewmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import adclient.ClientConfig;
import adlog.AdLogger;
import com.google.android.gms.ads.query.QueryInfo;
import adsignals.AdSignalsHandler;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import adsignals.QueryInfoLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdFormat;
import app.consent.ConsentHandler;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.ads.ac_2;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.ec_2;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.measurement.ua_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import measurement.AppInfo;
import measurement.MeasurementEngine;
import measurement.MeasurementFlags;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.MeasurementStorage;
import measurement.ServiceComponent;
import measurement.ServiceRequest;
import measurement.TriggerUri;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.json.JSONObject;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiTaskCallable implements Callable {

    // Selects which task call() runs.
    public final int kind;

    public final Object target;
    public final Object primary;
    public final Object secondary;

    /**
     * The two general constructors take the same four values in different orders; the choice
     * changes only argument order, not how call() reads the fields.
     */
    public MultiTaskCallable(Object target, Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    public MultiTaskCallable(Object primary, Object secondary, Object target, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.target = target;
    }

    /**
     * Kind 5: call() reads the handler from secondary, the url from primary and the JSON from
     * target.
     */
    public MultiTaskCallable(ConsentHandler handler, String url, JSONObject json) {
        kind = 5;
        this.secondary = handler;
        this.primary = url;
        this.target = json;
    }

    /**
     * Kind 6: the service goes in target, the field call() reads for this kind.
     */
    public MultiTaskCallable(MeasurementService service, ServiceRequest request, String value) {
        kind = 6;
        this.secondary = request;
        this.primary = value;
        this.target = service;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                // Kind 0 reads the dao field statement7 and binds primary and secondary as
                // arguments 1 and 2, binding SQL NULL for a null string instead of calling
                // bindString.
                androidx.room.SharedSQLiteStatement selectTabUrlsQuery = ((TabDao) target).statement7;
                SupportSQLiteStatement statement = selectTabUrlsQuery.acquire();
                String value = (String) primary;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                String value2 = (String) secondary;
                if (value2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value2);
                }
                try {
                    ((TabDao) target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((TabDao) target).database.setTransactionSuccessful();
                        Unit unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        ((TabDao) target).database.endTransaction();
                    }
                } finally {
                    selectTabUrlsQuery.release(statement);
                }
            case 1:
                AdSignalsHandler signalsHandler = (AdSignalsHandler) primary;
                List list = (List) secondary;
                IObjectWrapper viewHandle = (IObjectWrapper) target;
                // signals stays empty when there is no signal client, and the check below turns
                // that into an exception, so a missing client and an empty result fail the same
                // way.
                ac_2 signalClient = signalsHandler.signalSource.signalClient;
                String signals = "";
                if (signalClient != null) {
                    signals = signalClient.g(signalsHandler.context, (View) ObjectWrapper.unwrap(viewHandle), null);
                }
                if (TextUtils.isEmpty(signals)) {
                    throw new Exception("Failed to get view signals.");
                }
                // Every input URI yields one output entry: those accepted by isGoogleUrl against
                // hostPatterns and pathPatterns get an ms query parameter carrying the signals,
                // others are logged and kept unchanged; two URIs where only the first matches give
                // a list whose first entry has ms appended and whose second is the original.
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Uri uri = (Uri) it.next();
                    if (AdSignalsHandler.isGoogleUrl(uri, signalsHandler.hostPatterns, signalsHandler.pathPatterns)) {
                        Uri signedUri = AdSignalsHandler.appendQueryParam(uri, "ms", signals);
                        arrayList.add(signedUri);
                    } else {
                        AdLogger.log("Not a Google URL: ".concat(String.valueOf(uri)));
                        arrayList.add(uri);
                    }
                }
                // Since each input adds exactly one entry, this throws only when the input list
                // was empty.
                if (arrayList.isEmpty()) {
                    throw new Exception("Empty impression URLs result.");
                }
                return arrayList;
            case 2:
                QueryInfoLoader loader = (QueryInfoLoader) primary;
                // The generated query info is delivered to the callback passed as target, so
                // returning TRUE reports only that the request was issued.
                QueryInfo.generate(loader.context, AdFormat.BANNER, (AdRequest) secondary, (QueryInfoGenerationCallback) target);
                return Boolean.TRUE;
            case 3:
                AdSignalsHandler signalsHandler2 = (AdSignalsHandler) primary;
                Uri uri2 = (Uri) secondary;
                IObjectWrapper viewHandle2 = (IObjectWrapper) target;
                // getClass() acts as a null check here: a null handler throws NullPointerException
                // before any signal work.
                signalsHandler2.getClass();
                try {
                    // When the flag read from ClientConfig is set and a click URL updater exists,
                    // that updater rewrites the URI; in every other case the signal source appends
                    // the signals.
                    if (((Boolean) ClientConfig.instance.flagReader.read(mi.Za)).booleanValue()) {
                        ds0 clickUrlUpdater = signalsHandler2.clickUrlUpdater;
                        if (clickUrlUpdater != null) {
                            uri2 = clickUrlUpdater.a(uri2, signalsHandler2.context, (View) ObjectWrapper.unwrap(viewHandle2), null);
                        } else {
                            uri2 = signalsHandler2.signalSource.appendSignals(uri2, signalsHandler2.context, (View) ObjectWrapper.unwrap(viewHandle2), null);
                        }
                    } else {
                        uri2 = signalsHandler2.signalSource.appendSignals(uri2, signalsHandler2.context, (View) ObjectWrapper.unwrap(viewHandle2), null);
                    }
                } catch (ec_2 e) {
                    // An ec_2 failure is logged and swallowed, leaving uri2 as it was before the
                    // failing call, so the ms check below decides the outcome.
                    AdLogger.logException("", e);
                }
                // The result counts only if it now carries an ms query parameter, so a URI that
                // comes back without one fails just like one whose signal call threw.
                if (uri2.getQueryParameter("ms") != null) {
                    return uri2;
                }
                throw new Exception("Failed to append spam signals to click url.");
            case 4:
                AdSignalsHandler signalsHandler3 = (AdSignalsHandler) primary;
                cv requestInfo = (cv) secondary;
                // Passes four fields of requestInfo and the Bundle held in target to
                // generateSignals and returns its result as is.
                return signalsHandler3.generateSignals(signalsHandler3.context, requestInfo.c, requestInfo.e, requestInfo.v, requestInfo.w_3, (Bundle) target);
            case 5:
                return ((ConsentHandler) secondary).handle((String) primary, (JSONObject) target);
            case 6:
                MeasurementService service = (MeasurementService) target;
                // Kind 6 runs the engine initialization, registration and worker-thread checks and
                // then always throws IllegalStateException, so a caller of this kind always gets
                // an exception.
                service.engine.verifyInitialized();
                MeasurementEngine engine = service.engine;
                ServiceComponent component = engine.serviceComponent;
                MeasurementEngine.checkRegistered(component);
                component.checkOnWorkerThread();
                ((MeasurementHost) component.host).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            default:
                MeasurementService service2 = (MeasurementService) target;
                service2.engine.verifyInitialized();
                AppInfo appInfo = (AppInfo) primary;
                Bundle bundle = (Bundle) secondary;
                MeasurementEngine engine2 = service2.engine;
                // The default branch must run on the scheduler's worker thread; the checks here
                // throw otherwise before any storage access.
                engine2.scheduler().checkOnWorkerThread();
                ua_2.acquire();
                if (engine2.config().isEnabled(appInfo.appId, MeasurementFlags.TRIGGER_URIS)) {
                    String appId = appInfo.appId;
                    if (appId != null) {
                        if (bundle != null) {
                            // Sources and timestamps are paired by index; for example uriSources
                            // [1, 2] with uriTimestamps [100, 200] deletes source 1 rows stamped
                            // at or before 100 and source 2 rows at or before 200. A null bundle
                            // or null source array skips pruning without a log.
                            int[] intArray = bundle.getIntArray("uriSources");
                            long[] longArray = bundle.getLongArray("uriTimestamps");
                            if (intArray != null) {
                                // A null or differently sized timestamp array logs an error and
                                // skips all pruning, but the stored URIs are still read below.
                                if (longArray == null || longArray.length != intArray.length) {
                                    engine2.logger().error.log("Uri sources and timestamps do not match");
                                } else {
                                    for (int i = 0; i < intArray.length; i++) {
                                        MeasurementStorage storage = engine2.storage;
                                        MeasurementEngine.checkRegistered(storage);
                                        int source = intArray[i];
                                        long timestamp = longArray[i];
                                        Preconditions.checkNotEmpty(appId);
                                        storage.checkOnWorkerThread();
                                        storage.checkInitialized();
                                        try {
                                            int deleted = storage.database().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                            storage.logger().verbose.logWithArgs("Pruned " + deleted + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(source), Long.valueOf(timestamp));
                                        } catch (SQLiteException e2) {
                                            // A failed delete for one pair is logged and the loop
                                            // goes on with the next pair.
                                            storage.logger().error.logForApp(MeasurementLogger.safeAppId(appId), "Error pruning trigger URIs. appId", e2);
                                        }
                                    }
                                }
                            }
                        }
                        MeasurementStorage triggerStorage = engine2.storage;
                        MeasurementEngine.checkRegistered(triggerStorage);
                        Preconditions.checkNotEmpty(appId);
                        triggerStorage.checkOnWorkerThread();
                        triggerStorage.checkInitialized();
                        ArrayList triggerUris = new ArrayList();
                        Cursor cursor = null;
                        try {
                            // Reads every stored row for this app id in rowid order; an empty app
                            // id has already failed checkNotEmpty above.
                            cursor = triggerStorage.database().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                            if (cursor.moveToFirst()) {
                                do {
                                    String string = cursor.getString(0);
                                    if (string == null) {
                                        // A null trigger_uri column becomes an empty string so
                                        // each TriggerUri gets a non-null value.
                                        string = "";
                                    }
                                    triggerUris.add(new TriggerUri(string, cursor.getLong(1), cursor.getInt(2)));
                                } while (cursor.moveToNext());
                            }
                            return triggerUris;
                        } catch (SQLiteException e3) {
                            // A query error is logged and becomes an empty list instead of
                            // propagating; the finally still closes the cursor on the return, the
                            // error and the exception paths.
                            triggerStorage.logger().error.logForApp(MeasurementLogger.safeAppId(appId), "Error querying trigger uris. appId", e3);
                            return Collections.emptyList();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                // Reached when trigger URIs are disabled for this app id or the id is null; the
                // caller gets a fresh empty list rather than an exception.
                return new ArrayList();
        }
    }
}
