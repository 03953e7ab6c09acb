// The androidx ActivityResult under the name the code uses.
package result

typealias ActivityResult = androidx.activity.result.ActivityResult
