/*
 * Holds one deferred action as a `Runnable` and runs it later from the integer `c`, which selects
 * one of eight branches in `run`. The other three fields change meaning with `c`: `v` and `w`
 * carry the two objects the branch casts to its own types, and `e` carries an int such as a
 * request code, list index, status flag or notification id. The secondary constructors fix `c` to
 * 4, 5 or 6 and place their arguments in the slots those branches expect. Cases 0–3 and the
 * default branch can only be reached through the primary constructor with an explicit `c`. Case 5
 * can post itself again, so one instance may run several times.
 */
package androidx.activity

import android.app.Notification
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.core.util.Preconditions
import androidx.recyclerview.widget.v_2
import androidx.recyclerview.widget.y_2
import androidx.work.impl.foreground.SystemForegroundService
import app.data.BrowseTabs
import app.home.SwipeCallback
import app.home.TabsFragment
import concurrent.ListenableFuture
import contract.ActivityResult
import dispatch.ResultDispatcherHolder
import futures.CombinedFutureTask
import futures.FutureUtils
import initialization.InitCallback
import receiver.IntentResultReceiver
import result.ActivityResultRegistry
import result.RegistryEntry
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * `c` is a `var`, but `run` only reads it, so the branch is fixed by the constructor that builds
 * the instance.
 */
class i_2(
    @JvmField val v: Any?,
    @JvmField val e: Int,
    @JvmField var c: Int,
    @JvmField val w: Any?,
) : Runnable {

    /**
     * Stores the arguments in a swapped order: the `Intent` goes in `v` and the receiver in `w`.
     * Case 6 later calls `receiver.handleIntent(e, intent)`.
     */
    constructor(e: Int, v: Intent?, w: IntentResultReceiver?) : this(v, e, 6, w)

    /**
     * Stores the `y_2` in `v` and the `v_2` in `w` for case 5.
     */
    constructor(v: y_2?, w: v_2?, e: Int) : this(v, e, 5, w)

    /**
     * Wraps one callback in a one-element list and passes a null throwable. A null callback makes
     * `checkNotNull` throw with the given message before any instance exists.
     */
    constructor(initCallback: InitCallback?, e: Int) : this(
        Arrays.asList(Preconditions.checkNotNull(initCallback, "initCallback cannot be null")) as List<*>,
        e,
        null
    )

    constructor(list: ArrayList<*>?, e: Int) : this(list as List<*>?, e, null)

    /**
     * Copies the list into a new `ArrayList`, so later changes to the caller's list do not change
     * which callbacks case 4 notifies. A null list throws at construction.
     */
    constructor(list: List<*>?, e: Int, v: Throwable?) : this(
        v,
        e,
        4,
        ArrayList<Any?>(Preconditions.checkNotNull(list, "initCallbacks cannot be null"))
    )

    override fun run() {
        val obj = w
        val obj2 = v
        val i = e

        // Each branch reads its inputs from the locals taken above.
        when (c) {
            0 -> {
                // Hands the result to the registered callback, or keeps it as pending when none is set.
                val i2 = i
                // If the request code maps to no key, the result is dropped. If there is a key,
                // removing it from `launchedKeys` lets the callback fire at most once per launch.
                val registry: ActivityResultRegistry = obj2 as j_2
                val result = (obj as ActivityResult).value

                val str = registry.rcToKey[i2]
                if (str != null) {
                    val registryEntry = registry.keyToCallback[str] as RegistryEntry?
                    val activityResultCallback = registryEntry?.callback
                    if (activityResultCallback == null) {
                        registry.pendingResults.remove(str)
                        registry.parsedPendingResults[str] = result
                    } else if (registry.launchedKeys.remove(str)) {
                        activityResultCallback.onActivityResult(result)
                    }
                }
                return
            }

            1 -> {
                val i3 = i
                val defaultActivityResultRegistry = obj2 as j_2
                // Reports the failed send as result code 0 (`Activity.RESULT_CANCELED`), with the
                // exception attached as an extra under the intent-sender action.
                val sendIntentException = obj as IntentSender.SendIntentException?

                defaultActivityResultRegistry.dispatchResult(
                    i3,
                    0,
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            sendIntentException
                        )
                )
                return
            }

            2 -> {
                // Forwards the int and the possibly null `Bundle` unchanged to the holder's
                // callback.
                val i4 = i
                (obj2 as ResultDispatcherHolder).callback.onEvent(
                    i4,
                    (obj as Bundle?)
                )
                return
            }

            3 -> {
                val i5 = i
                // Here `e` is this input's slot in `values`, and `w` is the input future, which
                // must already be done.
                val combined = obj2 as CombinedFutureTask
                val fut = obj as ListenableFuture<*>?

                val countDown = combined.remaining
                val objList = combined.values
                val isDone = combined.isDone
                val v2 = combined.allMustSucceed

                // If the combined task has already finished or its values were cleared, only the
                // `allMustSucceed` check in the else branch runs.
                if (!isDone && objList != null) {
                    try {
                        try {
                            Preconditions.checkState(fut!!.isDone, "Tried to set value from future which is not done")
                            objList.set(i5, FutureUtils.getDone(fut) as Any?)
                        } catch (cA: CancellationException) {
                            // When `allMustSucceed` is false, a cancelled, failed or throwing
                            // input leaves its slot untouched and the combined task keeps waiting
                            // for the other inputs.
                            if (v2) combined.cancel(false)
                        } catch (cE: ExecutionException) {
                            if (v2) combined.completer.setException(cE.cause)
                        } catch (aE: RuntimeException) {
                            if (v2) combined.completer.setException(aE)
                        } catch (e: Error) {
                            // An `Error` fails the combined task whatever `allMustSucceed` is.
                            combined.completer.setException(e)
                        }
                    } finally {
                        // The last finished input publishes the collected values.
                        val elem = countDown.decrementAndGet()
                        // The counter drops on every path, success or failure. For example, with 3
                        // inputs it goes 3→2→1→0, and the input that reaches 0 publishes the
                        // values.
                        Preconditions.checkState(elem >= 0, "Less than 0 remaining futures")
                        if (elem == 0) {
                            val values = combined.values
                            if (values != null) {
                                // Publishes a copy, so the result list is separate from `values`.
                                combined.completer.set(ArrayList(values as Collection<*>) as Any?)
                            } else {
                                Preconditions.checkState(combined.isDone)
                            }
                        }
                    }
                } else {
                    Preconditions.checkState(v2, "Future was done before all dependencies completed")
                }
                return
            }

            4 -> {
                val intValue = i
                // `e == 1` calls `onInitialized` on every callback. Any other value calls
                // `onFailed` with the throwable from `v`, which may be null.
                val arrayList = obj as List<*>
                val size = arrayList.size

                if (intValue == 1) {
                    var i6 = 0
                    while (i6 < size) {
                        (arrayList[i6] as InitCallback).onInitialized()
                        i6++
                    }
                } else {
                    var i7 = 0
                    while (i7 < size) {
                        (arrayList[i7] as InitCallback).onFailed(obj2 as Throwable?)
                        i7++
                    }
                }
                return
            }

            5 -> {
                val animationDispatcher = obj2 as y_2
                val recyclerView = animationDispatcher.r
                // The branch stops without retrying if `r` is null or detached, if `k` is set on
                // the `v_2`, or if the holder's adapter position is -1.
                if (recyclerView != null && recyclerView.isAttachedToWindow) {
                    val pendingAnimation = obj as v_2
                    if (!pendingAnimation.k) {
                        val viewHolder = pendingAnimation.e
                        if (viewHolder.adapterPosition != -1) {
                            val defaultItemAnimator = animationDispatcher.r.itemAnimator
                            // The tab is removed only when no item animator is running and every
                            // entry of `p` has `l` set. For example, if `p` holds two entries with
                            // `l` = true, true, then `z` stays false and removal happens. If any
                            // entry is false, the runnable is posted again.
                            if (defaultItemAnimator == null || !defaultItemAnimator.isRunning()) {
                                val arrayList2 = animationDispatcher.p
                                val size2 = arrayList2.size
                                var z = false
                                var i9 = 0
                                while (true) {
                                    if (i9 >= size2) {
                                        break
                                    }
                                    if (!(arrayList2[i9] as v_2).l) {
                                        z = true
                                        break
                                    }
                                    i9++
                                }

                                if (!z) {
                                    // Swipe finished: remove the swiped tab.
                                    val a = animationDispatcher.m as SwipeCallback
                                    val homeFragment = a.swipeHost

                                    val a3 = homeFragment.tabAdapter
                                    val c2 = a3.items as Collection<*>

                                    // Indexes a copy of the adapter's items by the holder's
                                    // position. A null item makes `!!` throw.
                                    val item = ArrayList(c2)[viewHolder.adapterPosition] as BrowseTabs?
                                    TabsFragment.removeTab(homeFragment, item!!, viewHolder.adapterPosition)
                                    return
                                }
                            }
                            // Animations are still running; try again later.
                            animationDispatcher.r.post(this)
                        }
                    }
                }
                return
            }

            6 -> {
                val i10 = i
                // The receiver's `handleIntent` gets `e` and the `Intent` that the case 6
                // constructor stored in `v`.
                val receiver = obj2 as Intent?
                (obj as IntentResultReceiver).handleIntent(i10, receiver)
                return
            }

            else -> {
                // Any `c` other than 0–6 ends here. Posting with the same id `e` replaces a
                // notification already shown under that id.
                val i11 = i
                val systemForegroundService = obj2 as SystemForegroundService

                (systemForegroundService.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).notify(i11, (obj as Notification?))
                return
            }
        }
    }
}
