// Stand-in for com.google.android.gms.tasks.Continuation (untyped) under the name the code uses.
package tasks

interface TaskContinuation {
    fun then(task: Task): Any?
}
