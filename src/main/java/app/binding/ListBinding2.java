/*
 * Abstract data-binding base for a list screen. It holds the adapter variable and the included
 * toolbar binding, which may be null, and leaves setAdapter to the concrete binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.adapter.MainCategoryAdapter;

public abstract class ListBinding2 extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  public MainCategoryAdapter adapter;

  public final ShortPopupBinding toolbarBinding;

  public ListBinding2(Object bindingComponent, View root, ShortPopupBinding toolbarBinding
      ) {
    super(bindingComponent, root, 0);
    this.toolbarBinding = toolbarBinding;
  }
    
    public abstract void setAdapter(MainCategoryAdapter adapter);
    
}
