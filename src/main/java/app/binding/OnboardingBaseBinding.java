/*
 * Declares what paging-screen bindings share: back, next and skip buttons, a ViewPager, an
 * indicator LinearLayout, and an Integer currentPage that subclasses set through setCurrentPage.
 * The constructor only stores the view references.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Null until setCurrentPage is first called; OnboardingBinding unboxes null as 0.
     */
    public Integer currentPage;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnNext;
    @NonNull
    public final Button btnSkip;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final ViewPager introPager;

    /**
     * btnNext comes before btnBack here, unlike the field order, so subclasses must pass views in
     * this exact order. The 0 tells ViewDataBinding that no observable fields are tracked.
     */
    public OnboardingBaseBinding(Object _bindingComponent, View _root, ImageButton btnNext,
                                    ImageButton btnBack, Button btnSkip, ViewPager introPager,
                                    LinearLayout indicatorLayout) {
        super(_bindingComponent, _root, 0);
        this.btnNext = btnNext;
        this.btnBack = btnBack;
        this.btnSkip = btnSkip;
        this.introPager = introPager;
        this.indicatorLayout = indicatorLayout;
    }

    /**
     * In OnboardingBinding this stores the value, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setCurrentPage(@Nullable Integer item);
}
