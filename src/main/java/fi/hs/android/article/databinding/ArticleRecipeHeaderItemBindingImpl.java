/*
 * Concrete binding for a recipe header row that shows an icon and a text. setData stores the
 * RecipeHeaderItemData, raises dirty bit 0x1 and requests a rebind. executeBindings later reads
 * and clears the flags under the object lock, and then writes the icon and the combined text into
 * the views. The constructor calls invalidateAll, so the first pass after creation applies
 * whatever data is present by then.
 */
package fi.hs.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;

/**
 * Binding of the article_recipe_header_item layout.
 */
@SuppressWarnings("unchecked")
public class ArticleRecipeHeaderItemBindingImpl extends ArticleRecipeHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-mapped views, so every view is located only by its binding
        // slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleRecipeHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-slot array: 0 is the LinearLayout root, 1
        // the ImageView and 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArticleRecipeHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag the layout used to mark bound views, so the tags are
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read-and-clear in executeBindings from interleaving;
        // without it a bit raised by a setter on another thread could be lost.
        synchronized(this) {
                // Sets bit 0x1 (data) and bit 0x2; executeBindings tests only 0x1.
                mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still set, meaning executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is recognised; any other id leaves state unchanged and yields
        // false.
        if (BR.data == variableId) {
            setData((fi.hs.android.article.delegate.RecipeHeaderItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.article.delegate.RecipeHeaderItemData data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of the binding see that data changed before the views are redrawn.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed inside the lock, so changes arriving after this point
            // trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Null data skips the update, so the views keep their previous icon and text. The title is
        // a string resource id; for example, a title resolving to "Time" with text "30 min"
        // produces "Time 30 min".
        if ((dirtyFlags & 0x1L) != 0 && mData != null) {
            this.mboundView1.setImageResource(mData.getIconRes());
            this.mboundView2.setText(getRoot().getResources().getString(mData.getTitle()) + " " + mData.getText());
        }
    }
}
