/*
 * Concrete binding that resolves the confirm dialog's views once at construction and shows a
 * DownloadItem's name and path in its two text views. setContent stores the item, sets dirty bit
 * 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the object lock, then rewrites both texts when either bit is set. The buttons
 * are found through sViewsWithIds, and the text views are found by their binding tags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvevel.R;

public final class ConfirmDialogBindingImpl extends ConfirmDialogBinding {
  /**
   * Maps layout ids to slots in the mapBindings array: btn_yes to 3 and btn_no to 4. Slots 1 and 2
   * have no entry, so those text views are found by binding tag.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, so a binding counts as pending even before the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_yes, 3);
    sViewsWithIds.put(R.id.btn_no, 4);
  }

  public ConfirmDialogBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
    // Uses five slots: 0 is the root card, 1 and 2 are the text views, and 3 and 4 are the
    // buttons.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views resolved once by mapBindings.
  private ConfirmDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 4 (btn_no) goes to noButton and slot 3 (btn_yes) goes to yesButton, following the
    // superclass parameter order.
    super(bindingComponent, root, (Button) bindings[4], (Button) bindings[3],
        (TextView) bindings[1], (TextView) bindings[2]);
    ((CardView) bindings[0]).setTag(null);
    // Clears the tags left on the views that the mapper located.
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Forces a full bind on the first rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 marks everything stale, and executeBindings treats it
        // the same as a content change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the same id that setContent reports through notifyPropertyChanged; any other id returns
    // false.
    if (7 == variableId) {
      setContent((app.db.DownloadItem) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setContent(@Nullable app.db.DownloadItem Content) {
    this.mContent = Content;
    synchronized(this) {
      // The OR keeps a pending 0x2 from invalidateAll, so both bits can be set at once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the same lock the setters use, so a change made during
      // binding sets a fresh bit and brings another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.db.DownloadItem content = mContent;
    java.lang.String contentName = null;
    java.lang.String contentPath = null;

    // The mask 0x3 tests both bits. After only setContent the flags are 0x1, and 0x1 & 0x3 = 1, so
    // the item is read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves name and path null, so both text views are set to null.
        if (content != null) {
          // read content.path
          contentPath = content.getPath();
          // read content.name
          contentName = content.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The name goes to messageText and the path goes to titleText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, contentName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentPath);
    }
  }
}
