/*
 * Concrete binding for article_content_normal, which has no variables to bind. The constructor
 * maps the root into a one-slot array, hands slot 0 to the base class as the recycler view, clears
 * its tag and tags the root with this binding. The dirty-flag steps still run: invalidateAll sets
 * one bit and requests a rebind, and executeBindings only clears the bits, because nothing depends
 * on them.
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
 * Binding of the article_content_normal layout.
 */
@SuppressWarnings("unchecked")
public class ArticleContentNormalBindingImpl extends ArticleContentNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleContentNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ArticleContentNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.article.ui.ArticleRecyclerView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view, after which setRootTag stores
        // this binding on the root.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and every id, known or not, returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
