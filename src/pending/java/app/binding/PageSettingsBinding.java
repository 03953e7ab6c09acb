package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DefaultSiteAdapter;
import app.adapter.DefaultSitesAdapter;

/**
 * Abstract base for the page settings layout. A subclass does the view lookup and adapter binding.
 */
public abstract class PageSettingsBinding extends ViewDataBinding {
    /**
     * Zero observable fields, matching the 0 passed to super.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Set through the abstract setters. Assigning the field directly schedules no rebind.
     */
    public DefaultSiteAdapter defaultSiteAdapter;
    public DefaultSitesAdapter defaultSitesAdapter;
    public final ImageButton imageButton;
    public final TextView textView;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final RelativeLayout relativeLayout;
    public final TextView textView2;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final RelativeLayout relativeLayout2;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final RelativeLayout relativeLayout3;

    /**
     * Twenty-four views are passed by position, with up to eight of one type. Any reorder here
     * must be mirrored in every subclass's super call, or views are silently swapped.
     */
    public PageSettingsBinding(Object bindingComponent, View root, ImageButton imageButton, TextView textView,
            ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout,
            TextView textView2, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, LinearLayout linearLayout, RecyclerView recyclerView,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6,
            RelativeLayout relativeLayout2, LinearLayout linearLayout2, LinearLayout linearLayout3,
            LinearLayout linearLayout4, LinearLayout linearLayout5, RelativeLayout relativeLayout3) {
        super(bindingComponent, root, 0);
        this.imageButton = imageButton;
        this.textView = textView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.relativeLayout = relativeLayout;
        this.textView2 = textView2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.relativeLayout3 = relativeLayout3;
    }

    public abstract void setDefaultSiteAdapter(DefaultSiteAdapter defaultSiteAdapter);

    public abstract void setDefaultSitesAdapter(DefaultSitesAdapter defaultSitesAdapter);
}
