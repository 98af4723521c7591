/*
 * Binding for a paragraph layout whose FrameLayout root holds one text view found by id. It
 * declares no data variables, so its dirty flags only record that an initial bind is due. The
 * constructor maps the two views, clears the root's tag and invalidates, and executeBindings just
 * resets the flags, so hasPendingBindings reports false until the next invalidateAll.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.R;

@SuppressWarnings("unchecked")
public class ArticleBodyParagraphBindingImpl extends ArticleBodyParagraphBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The paragraph view is located by id rather than by a binding tag and lands in slot 1,
        // the index the constructor passes to the superclass.
        sViewsWithIds.put(R.id.paragraph, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBodyParagraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleBodyParagraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there is no observable for this binding to listen to, which is why
        // onFieldChange has nothing to match and returns false.
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag; it turns the all-ones initial value
                // into a single pending bit until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
