// Stand-in name for the obfuscated three-flag settings record, as ObjectDispatcher imports it.
package app.features

typealias FeatureFlags = features.FeatureFlags
