/*
 * Keeps a single IdentityModel persisted through preferences under the name "identity", with
 * IdentityModelFactory creating it when needed.
 */
package identity

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore
import com.onesignal.core.internal.preferences.IPreferencesService as PreferencesService
import com.onesignal.user.internal.identity.IdentityModel

internal class IdentityModelStore(prefs: PreferencesService) :
    SingletonModelStore<IdentityModel>(SimpleModelStore(IdentityModelFactory, "identity", prefs))
