/*
 * Base for a binding whose one variable is a SearchEngineAdapter, kept in adapter and set through
 * setItems.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter.SearchEngineAdapter;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchEngineAdapter adapter;

    public abstract void setItems(@Nullable SearchEngineAdapter item);

    /**
     * The local field count goes straight to ViewDataBinding; RecyclerBinding passes 0.
     */
    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
