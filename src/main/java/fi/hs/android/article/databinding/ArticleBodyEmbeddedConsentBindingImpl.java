/*
 * Binds article_body_embedded_consent: four id-mapped views under a root LinearLayout, and the
 * single variable clickListener. The listener can be set directly or through setVariable with
 * BR.clickListener. Either way it is stored, dirty bit 0x1 is raised and a rebind is requested,
 * and executeBindings later copies it onto embeddedConsentButton. Bit 0x2 is set only by
 * invalidateAll and marks a full refresh with no variable of its own.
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
 * Binding of the article_body_embedded_consent layout.
 */
@SuppressWarnings("unchecked")
public class ArticleBodyEmbeddedConsentBindingImpl extends ArticleBodyEmbeddedConsentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the order the constructor casts them in: button, image, body text,
        // title.
        sViewsWithIds.put(R.id.embeddedConsentButton, 1);
        sViewsWithIds.put(R.id.embeddedConsentImage, 2);
        sViewsWithIds.put(R.id.embeddedConsentText, 3);
        sViewsWithIds.put(R.id.embeddedConsentTitle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBodyEmbeddedConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArticleBodyEmbeddedConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both the listener bit and the full-refresh bit. The next pass therefore
                // reapplies the listener even if it was never set, and passes null to the button
                // in that case.
                mDirtyFlags = 0x3L;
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
        // Only BR.clickListener is accepted, and any other id returns false with no state changed.
        // A non-null value that is not an OnClickListener makes the cast throw.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 alone marks the listener dirty. It is set under the same lock that
            // executeBindings holds while reading and clearing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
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
        // Only bit 0x1 is tested. A pass started by invalidateAll also has it set, because 0x3
        // includes it.
        if ((dirtyFlags & 0x1L) != 0) {
            this.embeddedConsentButton.setOnClickListener(mClickListener);
        }
    }
}
