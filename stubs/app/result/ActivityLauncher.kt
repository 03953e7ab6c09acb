// The androidx ActivityResultLauncher under the name the code uses.
package app.result

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
