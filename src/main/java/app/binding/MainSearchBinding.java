package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryAdapter;
import app.adapter.MostSiteAdapter;
import app.adapter.TrendingSearchAdapter;

import com.melvevel.view.autofillEditText.XSearchEditText;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the search screen: final view references plus four adapter variables set through
 * abstract setters.
 */
public abstract class MainSearchBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final TextView title;

  public final LinearLayout container;

  public final MaterialCardView card;

  public final ImageButton menuButton;

  public final LinearLayout searchBar;

  public final LinearLayout toolbar;

  public final ImageButton backButton;

  public final ImageView logo;

  public final ShapeableImageView avatar;

  /**
   * Custom edit text for search input; this class sees only its reference.
   */
  public final XSearchEditText searchInput;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final RecyclerView listOne;

  public final RecyclerView listTwo;

  public final RecyclerView listThree;

  public final NestedScrollView scroll;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final View divider;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  /**
   * The adapter fields are independent. Setting one never touches another.
   */
  public MostSiteAdapter mMostSiteAdapter;

  /**
   * headerModel and trendingAdapter share the TrendingSearchAdapter type, so passing one where the
   * other is meant compiles without complaint.
   */
  public TrendingSearchAdapter mHeaderModel;

  public TrendingSearchAdapter mTrendingAdapter;

  public HistoryAdapter mHistoryAdapter;

  /**
   * Twenty-eight views follow in one long list with many repeated types (ImageView, RecyclerView,
   * TextView, LinearLayout); misordered arguments wire the wrong view without a compile error.
   */
  public MainSearchBinding(Object _bindingComponent, View _root,
      TextView title, LinearLayout container, MaterialCardView card, ImageButton menuButton,
      LinearLayout searchBar, LinearLayout toolbar, ImageButton backButton, ImageView logo,
      ShapeableImageView avatar, XSearchEditText searchInput, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, RecyclerView listOne, RecyclerView listTwo,
      RecyclerView listThree, NestedScrollView scroll, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, View divider,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour) {
    // Zero local fields: no observable field is tracked, so only the adapter setters request
    // rebinds.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.container = container;
    this.card = card;
    this.menuButton = menuButton;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.logo = logo;
    this.avatar = avatar;
    this.searchInput = searchInput;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.scroll = scroll;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.divider = divider;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
  }

  /**
   * Each setter is abstract, and the subclass decides which RecyclerView receives which adapter.
   */
  public abstract void setHistoryAdapter(HistoryAdapter historyAdapter);

  public abstract void setMostSiteAdapter(MostSiteAdapter mostSiteAdapter);

  public abstract void setHeaderModel(TrendingSearchAdapter headerModel);

  public abstract void setTrendingAdapter(TrendingSearchAdapter trendingAdapter);
}
