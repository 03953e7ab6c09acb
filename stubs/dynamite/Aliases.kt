// Stand-in names for Play services' dynamite selection result and version source, as AdsHelper imports them.
package dynamite

typealias ModuleSelection = modules.ModuleSelection
typealias VersionSource = modules.ModuleVersionChecker
