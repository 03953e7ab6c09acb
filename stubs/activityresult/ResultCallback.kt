// Stand-in for androidx.activity.result.ActivityResultCallback (multiple-permission results) under the name the code uses.
package activityresult

import androidx.activity.result.ActivityResultCallback

interface ResultCallback : ActivityResultCallback<Map<String, Boolean>> {
    fun onResult(result: Any?)

    override fun onActivityResult(result: Map<String, Boolean>) = onResult(result)
}
