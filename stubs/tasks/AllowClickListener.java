// Stand-in for the Play services TaskCompletionSource used when a model resource is released.
package tasks;

public class AllowClickListener extends TaskSource {
}
