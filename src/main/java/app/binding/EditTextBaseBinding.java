/*
 * Abstract data-binding base that holds an AppCompatEditText and an included ShortPopupBinding;
 * subclasses implement setInputModel to receive a FilteredAdapter, which they can keep in the
 * public viewModel field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.settings.adapter.FilteredAdapter;

/**
 * DataBinding with an edit text and an included popup header.
 */
public abstract class EditTextBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;


    public FilteredAdapter viewModel;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final ShortPopupBinding popupBinding;

    public EditTextBaseBinding(
            Object localFieldId,
            View rootView,
            AppCompatEditText inputField, ShortPopupBinding popupBinding


    ) {
        // The first argument reaches ViewDataBinding as its binding component, and 0 declares no
        // observed local fields.
        super(localFieldId, rootView, 0);
        this.inputField = inputField;
        this.popupBinding = popupBinding;
    }


    public abstract void setInputModel(@Nullable FilteredAdapter inputAdapter);

}
