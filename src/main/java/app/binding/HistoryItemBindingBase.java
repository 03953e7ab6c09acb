/*
 * Abstract base for a history row binding, holding the row's date, icon, check mark, name, URL and
 * menu views. The static inflate method is the entry point that builds a row from item_history.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

public abstract class HistoryItemBindingBase extends ViewDataBinding {
    public final ImageView imgMore;

    public final TextView txtUrl;

    public final ImageView imgCheck;

    public final ImageView imgIcon;

    public final TextView txtName;

    public final TextView txtDate;
    public static final int NO_ID = 0;

    /**
     * Views arrive in alphabetical order of ID; img_check, img_icon and img_more share a type, so
     * the order must match.
     */
    public HistoryItemBindingBase(Object any, View view, ImageView img_check, ImageView img_icon, ImageView img_more, TextView txt_date, TextView txt_name, TextView txt_url) {
        super(any, view, 0);
        this.imgCheck = img_check;
        this.imgIcon = img_icon;
        this.imgMore = img_more;
        this.txtDate = txt_date;
        this.txtName = txt_name;
        this.txtUrl = txt_url;
    }

    /**
     * Inflates item_history through the data-binding mapper.
     */
    public static HistoryItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to HistoryItemBindingBase at the call, so a mapper returning another
        // binding class for item_history throws ClassCastException. With attachToParent true, the
        // row is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_history, parent, attachToParent);
    }
}
