/*
 * Concrete binding for article_body_embedded, which nests two included layouts, the consent and
 * error views, next to a FrameLayout. Construction maps the tree into four slots, registers the
 * two included bindings as children and marks everything dirty. invalidateAll, hasPendingBindings
 * and executeBindings each handle this object's single dirty bit and then forward to both
 * children. As a result, the parent reports pending work and rebinding reaches down while either
 * child still has something to apply.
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
 * Binding of the article_body_embedded layout.
 */
@SuppressWarnings("unchecked")
public class ArticleBodyEmbeddedBindingImpl extends ArticleBodyEmbeddedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 is the bindings array size. setIncludes on slot 0 declares that the root contains the
        // two included layouts, whose bindings go to slots 2 and 3 with the matching layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"article_body_embedded_consent", "article_body_embedded_error"},
            new int[] {2, 3},
            new int[] {R.layout.article_body_embedded_consent, R.layout.article_body_embedded_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyFrameLayout, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBodyEmbeddedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArticleBodyEmbeddedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.article.databinding.ArticleBodyEmbeddedConsentBinding) bindings[2]
            , (fi.hs.android.article.databinding.ArticleBodyEmbeddedErrorBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Makes this binding the container of each included binding, so their rebind requests are
        // routed through this one.
        setContainedBinding(this.bodyEmbeddedConsent);
        setContainedBinding(this.bodyEmbeddedError);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated as well, so a full invalidation also refreshes the consent and
        // error layouts.
        bodyEmbeddedConsent.invalidateAll();
        bodyEmbeddedError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending here, even when this binding's
        // own flag is already clear.
        if (bodyEmbeddedConsent.hasPendingBindings()) {
            return true;
        }
        if (bodyEmbeddedError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both included layouts are rebound on every pass, whatever this binding's own flags held.
        executeBindingsOn(bodyEmbeddedConsent);
        executeBindingsOn(bodyEmbeddedError);
    }
}
