/*
 * Abstract binding that carries a SearchEngineAdapter variable; the subclass's setAdapter stores
 * it in mAdapter and decides which view receives it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.SearchEngineAdapter;

public abstract class ListBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public SearchEngineAdapter mAdapter;

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(SearchEngineAdapter adapter);
}
