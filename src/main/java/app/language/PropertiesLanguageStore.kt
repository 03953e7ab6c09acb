/*
 * Exposes the language stored in the properties model as a language context, falling back to the
 * device language when the model has none. Setting a value writes only to the model, so later
 * reads return it instead of the device language.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_ARGUMENT")

package app.language

import com.onesignal.user.internal.properties.PropertiesModelStore
import com.onesignal.core.internal.language.ILanguageContext as LanguageProvider
import com.onesignal.core.internal.language.impl.LanguageProviderDevice as DeviceLanguageProvider

class PropertiesLanguageStore(private val _propertiesModelStore: PropertiesModelStore) : LanguageProvider {
    private var deviceLanguageProvider: DeviceLanguageProvider = DeviceLanguageProvider()
    override var language: String
        get() {
            return _propertiesModelStore.model.language
                ?: deviceLanguageProvider.language
        }
        set(value) {
            _propertiesModelStore.model.language = value
        }
}
