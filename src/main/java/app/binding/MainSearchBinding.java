/*
 * Abstract binding for a search screen: a toolbar with the search field and scan, microphone and
 * search buttons, above a scrolling container of sections for recent history, suggested sites and
 * trending searches. Four adapter variables feed it: a HistoryAdapter footer model, a
 * MostSiteAdapter header model and two TrendingSearchAdapter models. The subclass's setters store
 * them and decide which RecyclerView each one reaches. The views are fixed in the constructor, and
 * the model fields stay null until a setter runs.
 */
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

public abstract class MainSearchBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final TextView title;

  public final LinearLayout container;

  public final MaterialCardView btnCustomize;

  public final ImageButton btnMicrophone;

  public final LinearLayout searchBar;

  public final LinearLayout toolbar;

  public final ImageButton btnScan;

  public final ImageView btnSearch;

  public final ShapeableImageView avatar;

  public final XSearchEditText etSearch;

  public final ImageView imgIcon;

  public final ImageView imgMoreRecent;

  public final ImageView imgMoreTrending;

  public final ImageView imgTrend;

  public final RecyclerView listOne;

  public final RecyclerView recent;

  /**
   * The suggested-sites list inside viewSuggestSites.
   */
  public final RecyclerView suggestions;

  public final RecyclerView listThree;

  public final NestedScrollView scroll;

  public final TextView txtCopy;

  public final TextView txtCustomize;

  public final TextView txtMoreRecent;

  public final TextView txtMoreTrending;

  public final TextView txtTrend;

  public final View verticalDivider;

  public final LinearLayout copiedSearchCard;

  public final LinearLayout viewRecent;

  public final LinearLayout viewSuggestSites;

  public final LinearLayout rowFour;

  /**
   * Each model field holds the last value passed to its setter, or null before any call.
   */
  public HistoryAdapter mFooterModel;

  public MostSiteAdapter mHeaderModel;

  /**
   * mStartModel and mEndModel share the TrendingSearchAdapter type, so passing one where the
   * other is meant compiles without complaint.
   */
  public TrendingSearchAdapter mStartModel;

  public TrendingSearchAdapter mEndModel;

  /**
   * The parameter order differs from the field order: listThree comes before suggestions here. A
   * caller passing views by position must follow this signature, not the field list, and since
   * both are RecyclerViews, a swap still compiles.
   */
  public MainSearchBinding(Object _bindingComponent, View _root,
      TextView title, LinearLayout container, MaterialCardView btnCustomize, ImageButton btnMicrophone,
      LinearLayout searchBar, LinearLayout toolbar, ImageButton btnScan, ImageView btnSearch,
      ShapeableImageView avatar, XSearchEditText etSearch, ImageView imgIcon, ImageView imgMoreRecent,
      ImageView imgMoreTrending, ImageView imgTrend, RecyclerView listOne, RecyclerView recent,
      RecyclerView listThree, RecyclerView suggestions, NestedScrollView scroll, TextView txtCopy, TextView txtCustomize,
      TextView txtMoreRecent, TextView txtMoreTrending, TextView txtTrend, View verticalDivider,
      LinearLayout copiedSearchCard, LinearLayout viewRecent, LinearLayout viewSuggestSites, LinearLayout rowFour) {
    // Zero local observable fields: the adapters are plain variables, so changes inside an adapter
    // are not observed by this binding.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.container = container;
    this.btnCustomize = btnCustomize;
    this.btnMicrophone = btnMicrophone;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.btnScan = btnScan;
    this.btnSearch = btnSearch;
    this.avatar = avatar;
    this.etSearch = etSearch;
    this.imgIcon = imgIcon;
    this.imgMoreRecent = imgMoreRecent;
    this.imgMoreTrending = imgMoreTrending;
    this.imgTrend = imgTrend;
    this.listOne = listOne;
    this.recent = recent;
    this.suggestions = suggestions;
    this.listThree = listThree;
    this.scroll = scroll;
    this.txtCopy = txtCopy;
    this.txtCustomize = txtCustomize;
    this.txtMoreRecent = txtMoreRecent;
    this.txtMoreTrending = txtMoreTrending;
    this.txtTrend = txtTrend;
    this.verticalDivider = verticalDivider;
    this.copiedSearchCard = copiedSearchCard;
    this.viewRecent = viewRecent;
    this.viewSuggestSites = viewSuggestSites;
    this.rowFour = rowFour;
  }

  public abstract void setFooterModel(HistoryAdapter footerModel);

  public abstract void setHeaderModel(MostSiteAdapter headerModel);

  public abstract void setStartModel(TrendingSearchAdapter startModel);

  public abstract void setEndModel(TrendingSearchAdapter endModel);
}
