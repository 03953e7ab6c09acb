/*
 * Abstract data-binding holder for a list with a progress bar. It carries a
 * WallpaperCategoryAdapter variable that the subclass installs on the RecyclerView when setAdapter
 * is called.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperCategoryAdapter;

public abstract class ProgressListBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the most recent adapter from setAdapter; null is accepted.
   */
  public WallpaperCategoryAdapter mAdapter;

  public ProgressListBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    // Passes no observable local fields.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable WallpaperCategoryAdapter adapter);
}
