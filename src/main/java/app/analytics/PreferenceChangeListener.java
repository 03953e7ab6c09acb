/*
 * Marks the shared session state for reinitialization whenever any shared preference changes.
 */
package app.analytics;

import android.content.SharedPreferences;

/**
 * Refreshes the session store when preferences change.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MessageTypes sessionStore;

    public PreferenceChangeListener(final MessageTypes sessionStore) {
    	this.sessionStore = sessionStore;
    }

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key)
	{
        // Doing the refresh and clearing initialized under MessageTypes.lock keeps them one step
        // for other code that holds the same lock.
        synchronized (MessageTypes.lock) {
        	sessionStore.refresh();
        	MessageTypes.initialized = false;
        }
	}
}
