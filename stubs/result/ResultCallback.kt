// Stand-in for androidx.activity.result.ActivityResultCallback (untyped) under the name the code uses.
package result

interface ResultCallback {
    fun onActivityResult(result: Any?)
}
