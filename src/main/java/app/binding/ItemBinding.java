/*
 * One view holder shared by several layouts. It keeps a root ViewGroup, five child slots typed
 * only as View, and a kind number that getRoot uses to pick the root's cast. Two factories inflate
 * a layout, look up its required children in order, and throw NullPointerException naming the
 * first one that is missing. inflateRedirectDialog produces kind 6 and inflateSubWallpaper
 * produces kind 5, while BrowserBinding passes kind 7 for its find-page bar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.juky.squircleview.views.SquircleConstraintLayout;

import com.melvevel.R;
import com.google.android.material.card.MaterialCardView;

import util.ViewLookup;

public final class ItemBinding implements ViewBinding {
  // Layout variant this binding was built for; decides the type of the root view.
  public final int kind;
  public final ViewGroup rootView;
  public final View first;
  public final View second;
  public final View third;
  public final View fourth;
  public final View fifth;

  /**
   * General form: slots are filled in argument order and kind is taken as given, so kind must
   * match the root type or getRoot throws ClassCastException.
   */
  public ItemBinding(ViewGroup rootView, View first, View second, View third, View fourth,
      View fifth, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  /**
   * When the last two view arguments are both TextViews, this overload is chosen over the general
   * one as the more specific match. The fifth argument goes into fifth and the sixth into fourth,
   * the reverse of the general constructor.
   */
  public ItemBinding(ViewGroup rootView, View first, View second, View third, TextView fifth,
      TextView fourth, int kind) {
    this.kind = kind;
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fifth = fifth;
    this.fourth = fourth;
  }

  /**
   * Fixes kind to 2, which getRoot resolves through asConstraintLayout. The first argument goes
   * into fifth, and the two CheckBoxes go into first and second.
   */
  public ItemBinding(ConstraintLayout rootView, TextView fifth, CheckBox first, CheckBox second,
      TextView third, TextView fourth) {
    kind = 2;
    this.rootView = rootView;
    this.fifth = fifth;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Used by inflateRedirectDialog with kind 6: btnContinue becomes first, btnSkip fifth,
   * txtContinue second, txtDecription third and txtTitles fourth.
   */
  public ItemBinding(ConstraintLayout rootView, SquircleConstraintLayout first, TextView fifth,
      TextView second, TextView third, TextView fourth) {
    kind = 6;
    this.rootView = rootView;
    this.first = first;
    this.fifth = fifth;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @NonNull
  public static ItemBinding inflateRedirectDialog(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root has no parent layout params.
    View rootView = inflater.inflate(R.layout.redirect_dialog, null, false);
    // id tracks the view being looked up, so the exception below names the first missing child.
    int id = R.id.btn_continue;
    SquircleConstraintLayout btnContinue = (SquircleConstraintLayout) ViewLookup.findChildViewById(R.id.btn_continue, rootView);
    if (btnContinue != null) {
      id = R.id.btn_skip;
      TextView btnSkip = (TextView) ViewLookup.findChildViewById(R.id.btn_skip, rootView);
      if (btnSkip != null) {
        id = R.id.txt_continue;
        TextView txtContinue = (TextView) ViewLookup.findChildViewById(R.id.txt_continue, rootView);
        if (txtContinue != null) {
          id = R.id.txt_decription;
          TextView txtDecription = (TextView) ViewLookup.findChildViewById(R.id.txt_decription, rootView);
          if (txtDecription != null) {
            id = R.id.txt_titles;
            TextView txtTitles = (TextView) ViewLookup.findChildViewById(R.id.txt_titles, rootView);
            if (txtTitles != null) {
              // The root must be a ConstraintLayout for this cast to succeed.
              return new ItemBinding((ConstraintLayout) rootView, btnContinue, btnSkip, txtContinue, txtDecription, txtTitles);
            }
          }
        }
      }
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBinding inflateSubWallpaper(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent supplies layout params, but the view is not attached to it; attaching is left to
    // the caller.
    View rootView = inflater.inflate(R.layout.item_sub_wallpaper, parent, false);
    int id = R.id.card;
    MaterialCardView card = (MaterialCardView) ViewLookup.findChildViewById(R.id.card, rootView);
    if (card != null) {
      id = R.id.img_checked;
      ImageView imgChecked = (ImageView) ViewLookup.findChildViewById(R.id.img_checked, rootView);
      if (imgChecked != null) {
        id = R.id.img_play;
        ImageView imgPlay = (ImageView) ViewLookup.findChildViewById(R.id.img_play, rootView);
        if (imgPlay != null) {
          id = R.id.img_select;
          ImageView imgSelect = (ImageView) ViewLookup.findChildViewById(R.id.img_select, rootView);
          if (imgSelect != null) {
            id = R.id.img_thumbnail;
            ImageView imgThumbnail = (ImageView) ViewLookup.findChildViewById(R.id.img_thumbnail, rootView);
            if (imgThumbnail != null) {
              // ImageViews are not TextViews, so the general constructor is chosen: card is first,
              // imgChecked second, imgPlay third, imgSelect fourth and imgThumbnail fifth. Kind 5
              // makes getRoot return the RelativeLayout.
              return new ItemBinding((RelativeLayout) rootView, card, imgChecked, imgPlay, imgSelect, imgThumbnail, 5);
            }
          }
        }
      }
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each case performs the same cast, so any kind works as long as the root is a LinearLayout;
   * otherwise ClassCastException is thrown.
   */
  public LinearLayout asLinearLayout() {
    int kind = this.kind;
    ViewGroup rootView = this.rootView;
    switch (kind) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Like asLinearLayout, but the root must be a ConstraintLayout for the cast to succeed.
   */
  public ConstraintLayout asConstraintLayout() {
    int kind = this.kind;
    ViewGroup rootView = this.rootView;
    switch (kind) {
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    // Kinds 0, 1 and any unlisted value such as 7 give a LinearLayout; 2, 3 and 6 give a
    // ConstraintLayout; 4 gives a SquircleConstraintLayout; and 5 gives a RelativeLayout. A root
    // of another type makes the cast throw.
    int kind = this.kind;
    ViewGroup rootView = this.rootView;
    switch (kind) {
      case 0:
        return asLinearLayout();
      case 1:
        return asLinearLayout();
      case 2:
        return asConstraintLayout();
      case 3:
        return asConstraintLayout();
      case 4:
        return (SquircleConstraintLayout) rootView;
      case 5:
        return (RelativeLayout) rootView;
      case 6:
        return asConstraintLayout();
      default:
        return asLinearLayout();
    }
  }
}
