// Stand-in name for the obfuscated cached settings entry, as ObjectDispatcher imports it.
package app.settings

typealias SettingsData = settings.SettingsData
