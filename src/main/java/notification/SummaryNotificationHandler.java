/*
 * Declares three notification-summary operations. Each takes a Continuation and returns Object,
 * the form Kotlin gives suspend functions, so Kotlin callers can suspend on them.
 */
package notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SummaryNotificationHandler {

    Object updateSummaryNotificationAfterChildRemoved(String key, boolean isSummary,
                                                      Continuation<? super Unit> continuation);

    Object updatePossibleDependentSummaryOnDismiss(int swipeDeleted,
                                                   Continuation<? super Unit> continuation);

    Object clearNotificationOnSummaryClick(String groupKey,
                                           Continuation<? super Unit> continuation);
}
