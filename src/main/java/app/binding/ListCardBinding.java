/*
 * Abstract binding for a card layout with two cards, a progress bar, a list and an empty-state
 * text, plus a WallpaperCategoryAdapter2 model variable. A subclass implements setModel and
 * decides how the model reaches these views. The views are fixed at construction, and the binding
 * registers no local observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WallpaperCategoryAdapter2;

import com.google.android.material.card.MaterialCardView;

public abstract class ListCardBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final MaterialCardView cardOne;

  public final MaterialCardView cardTwo;

  public final ProgressBar progress;

  public final RecyclerView list;

  public final TextView emptyText;

  public WallpaperCategoryAdapter2 mModel;

  public ListCardBinding(Object _bindingComponent, View _root,
      MaterialCardView cardOne, MaterialCardView cardTwo, ProgressBar progress, RecyclerView list,
      TextView emptyText) {
    super(_bindingComponent, _root, 0);
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.progress = progress;
    this.list = list;
    this.emptyText = emptyText;
  }

  public abstract void setModel(WallpaperCategoryAdapter2 model);
}
