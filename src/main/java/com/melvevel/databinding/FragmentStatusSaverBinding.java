/*
 * Holds the views of one inflated layout so callers reach them as fields instead of by id lookups:
 * a LinearLayout root, two material cards, a FrameLayout container and two text views. getRoot
 * hands back the root for use as a fragment's or activity's content.
 */
package com.melvevel.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the layout that FragmentStatusSaverBinding's inflater builds; getRoot returns the root. */
public final class FragmentStatusSaverBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnSaved;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnStatus;

  @NonNull
  public final android.widget.FrameLayout fragmentView;

  @NonNull
  public final android.widget.TextView txtSaved;

  @NonNull
  public final android.widget.TextView txtStatus;

  public FragmentStatusSaverBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.card.MaterialCardView btnSaved, @NonNull com.google.android.material.card.MaterialCardView btnStatus, @NonNull android.widget.FrameLayout fragmentView, @NonNull android.widget.TextView txtSaved, @NonNull android.widget.TextView txtStatus) {
    this.rootView = rootView;
    this.btnSaved = btnSaved;
    this.btnStatus = btnStatus;
    this.fragmentView = fragmentView;
    this.txtSaved = txtSaved;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
