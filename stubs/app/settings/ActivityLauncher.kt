// The androidx ActivityResultLauncher under the name the code uses.
package app.settings

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
