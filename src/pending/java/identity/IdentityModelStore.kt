package identity

import com.onesignal.common.modeling.SimpleModelStore
import com.onesignal.common.modeling.SingletonModelStore
import preferences.PreferencesService

/**
 * Holds exactly one identity model, persisted through prefs under the name "identity".
 */
internal class IdentityModelStore(prefs: PreferencesService) :
    SingletonModelStore<IdentityModel>(SimpleModelStore(IdentityModelFactory, "identity", prefs))
