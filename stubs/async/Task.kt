// The Play services task stand-in under the name the code uses.
package async

typealias Task = tasks.ReviewTask
