package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab screen's views. All are non-null and set once.
 */
public final class TabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageButton btnFilter;

    @NonNull
    public final ImageButton btnNavMenu;

    @NonNull
    public final TextView cardGroup;

    /**
     * Typed as a plain View, so callers get no layout-specific methods without a cast.
     */
    @NonNull
    public final View container;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The three ImageButtons are positional. Swapping them compiles but wires the wrong button.
     */
    public TabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
            @NonNull TabLayout tabLayout, @NonNull ImageButton btnFilter,
            @NonNull ImageButton btnNavMenu, @NonNull TextView cardGroup, @NonNull View container,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tabLayout = tabLayout;
        this.btnFilter = btnFilter;
        this.btnNavMenu = btnNavMenu;
        this.cardGroup = cardGroup;
        this.container = container;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
