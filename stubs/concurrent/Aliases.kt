// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter's Completer/Resolver under a second package name.
package concurrent

typealias Completer = futures.Completer
typealias FutureResolver = futures.FutureResolver
typealias FutureResult = future.PendingFuture
typealias CancellableFuture = java.util.concurrent.Future<*>
typealias ListenableFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
