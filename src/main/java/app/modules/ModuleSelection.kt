package app.modules

import com.google.android.gms.dynamite.DynamiteModule

/** How a dynamite module is chosen: local or remote version, see [DynamiteModule.VersionPolicy]. */
typealias ModuleSelector = DynamiteModule.VersionPolicy

/** The outcome of a [ModuleSelector]: versions found and which one to load. */
typealias ModuleSelection = DynamiteModule.VersionPolicy.SelectionResult

/** Where a [ModuleSelector] reads the local and remote module versions. */
typealias ModuleVersions = DynamiteModule.VersionPolicy.IVersions
