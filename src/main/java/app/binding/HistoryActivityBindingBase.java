/*
 * Abstract base for the history screen binding. It holds the toolbar, search bar, list and
 * empty-state views as final fields set once in the constructor. It passes 0 to ViewDataBinding as
 * the count of observed local fields, so subclasses only map views and manage rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryActivityBindingBase extends ViewDataBinding {
    public final TextView txtTitle;

    public final ImageView imgEmpty;

    public final TextView txtEmpty;

    public final ImageButton btnShort;

    public final ImageButton btnBack;

    public final ImageButton btnDelete;

    public final ImageButton btnSearch;

    public final AppCompatEditText etSearch;

    /**
     * btnClose is typed as an ImageView, unlike the other buttons, which are ImageButtons.
     */
    public final ImageView btnClose;

    public final LinearLayout viewToolbar;

    public final LinearLayout viewSearch;

    public final RecyclerView rvList;

    public final LinearLayout viewEmpty;
    public static final int NO_ID = 0;

    /**
     * Parameters are in alphabetical order of view ID. Several share a type, so a subclass that
     * swaps two of them still compiles but binds the wrong views.
     */
    public HistoryActivityBindingBase(Object any, View view, ImageButton btn_back, ImageView btn_close, ImageButton btn_delete, ImageButton btn_search, ImageButton btn_short, AppCompatEditText et_search, ImageView img_empty, RecyclerView rv_list, TextView txt_empty, TextView txt_title, LinearLayout view_empty, LinearLayout view_search, LinearLayout view_toolbar) {
        // The third argument tells ViewDataBinding there are no observable local fields to track.
        super(any, view, 0);
        this.btnBack = btn_back;
        this.btnClose = btn_close;
        this.btnDelete = btn_delete;
        this.btnSearch = btn_search;
        this.btnShort = btn_short;
        this.etSearch = et_search;
        this.imgEmpty = img_empty;
        this.rvList = rv_list;
        this.txtEmpty = txt_empty;
        this.txtTitle = txt_title;
        this.viewEmpty = view_empty;
        this.viewSearch = view_search;
        this.viewToolbar = view_toolbar;
    }
}
