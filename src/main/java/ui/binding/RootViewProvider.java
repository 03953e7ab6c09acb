/*
 * Declares the single method that returns an object's root View.
 */
package ui.binding;

import android.view.View;

public interface RootViewProvider {
    View getRoot();
}
