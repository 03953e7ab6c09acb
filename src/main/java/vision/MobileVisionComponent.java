/*
 * One class plays two roles, each through its own singleton. FAILURE_LISTENER logs preload
 * failures at error level under the MobileVisionBase logger, and COMPONENT builds a
 * ProviderAdapter from every Registration the container holds.
 */
package vision;

import android.util.Log;

import common.TagLogger;

import components.InstanceFactory;
import components.QualifiedType;

import java.util.Set;

import records.DetectionRecordBuilder;

import tasks.FailureListener;

public final class MobileVisionComponent implements InstanceFactory, FailureListener {
    public static final MobileVisionComponent COMPONENT = new MobileVisionComponent();
    public static final MobileVisionComponent FAILURE_LISTENER = new MobileVisionComponent();

    @Override // tasks.FailureListener
    public final void onFailure(Exception exc) {
        TagLogger logger = MobileVisionBase.LOGGER;
        // Level 6 is Android's ERROR; the log line is skipped when that level is disabled for the
        // tag.
        if (Log.isLoggable(logger.tag, 6)) {
            Log.e("MobileVisionBase", logger.prefix("Error preloading model resource"), exc);
        }
    }

    @Override // components.InstanceFactory
    public final Object create(DetectionRecordBuilder container) {
        // The whole set goes to ProviderAdapter(Set); an empty set yields an adapter of kind 0
        // around an empty HashMap.
        Set registrations = container.getAll(QualifiedType.of(Registration.class));
        return new ProviderAdapter(registrations);
    }
}
