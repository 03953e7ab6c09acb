/*
 * Builds a view binding for a tabs screen. The screen has three image buttons, a TabLayout, a
 * tab-count label, a plain view and a ViewPager. inflate creates the layout and hands it to bind.
 * bind looks up each view by id in a fixed order and returns a binding only when all seven are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvevel.R;

import util.ViewLookup;

public final class TabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton tabAdd;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageButton tabTabs;

    @NonNull
    public final ImageButton tabX;

    @NonNull
    public final TextView txtTabCount;

    @NonNull
    public final View view2;

    @NonNull
    public final ViewPager viewPager;

    public TabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton tabAdd,
            @NonNull TabLayout tabLayout, @NonNull ImageButton tabTabs,
            @NonNull ImageButton tabX, @NonNull TextView txtTabCount, @NonNull View view2,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabAdd = tabAdd;
        this.tabLayout = tabLayout;
        this.tabTabs = tabTabs;
        this.tabX = tabX;
        this.txtTabCount = txtTabCount;
        this.view2 = view2;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attach false lets the root take the parent's layout
        // params, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.activity_tabs, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks every view up by id; a missing one is named in a NullPointerException.
     */
    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. When a check fails and control falls through to the
        // throw, id still names the view that was missing.
        int id = R.id.tab_add;
        ImageButton tabAdd = (ImageButton) ViewLookup.findChildViewById(id, rootView);
        if (tabAdd != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(id, rootView);
            if (tabLayout != null) {
                id = R.id.tab_tabs;
                ImageButton tabTabs = (ImageButton) ViewLookup.findChildViewById(id, rootView);
                if (tabTabs != null) {
                    id = R.id.tab_x;
                    ImageButton tabX = (ImageButton) ViewLookup.findChildViewById(id, rootView);
                    if (tabX != null) {
                        id = R.id.txt_tab_count;
                        TextView txtTabCount = (TextView) ViewLookup.findChildViewById(id, rootView);
                        if (txtTabCount != null) {
                            id = R.id.view2;
                            // Looked up as a plain View with no cast, so a view of any type with
                            // this id passes.
                            View view2 = ViewLookup.findChildViewById(id, rootView);
                            if (view2 != null) {
                                id = R.id.view_pager;
                                ViewPager viewPager = (ViewPager) ViewLookup.findChildViewById(id, rootView);
                                if (viewPager != null) {
                                    // The root is cast to ConstraintLayout, so a layout with
                                    // another root type fails with ClassCastException.
                                    return new TabsBinding((ConstraintLayout) rootView, tabAdd, tabLayout,
                                            tabTabs, tabX, txtTabCount, view2, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tab_x is absent, id is R.id.tab_x, and getResourceName turns it into the
        // package:type/entry name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
