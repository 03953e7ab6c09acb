/*
 * Forwards the Play in-app review calls to a manager that ReviewManagerFactory builds from the
 * given context. Callers get a ReviewInfo from requestReviewFlow and pass it to launchReviewFlow,
 * which shows the review sheet over the activity.
 */
package app.review.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

/** The Play in-app review manager under the name the app uses. */
public class ReviewManager implements com.google.android.play.core.review.ReviewManager {
    private final com.google.android.play.core.review.ReviewManager delegate;

    public ReviewManager(Context context) {
        // Created once here, and both overrides below forward to this same instance.
        this.delegate = ReviewManagerFactory.create(context);
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return delegate.requestReviewFlow();
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return delegate.launchReviewFlow(activity, reviewInfo);
    }
}
