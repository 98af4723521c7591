/*
 * Binds article_body_list_ordered: ordinal goes to ordinalView and paragraph to textView, each
 * through its own dirty bit. Both the setters and setVariable store the value, set bit 0x1 for the
 * ordinal or 0x2 for the paragraph, report the property change and request a rebind.
 * executeBindings then calls setText only for bits that are set, so changing one value leaves the
 * other view untouched. invalidateAll sets 0x7, which covers both bits and a third refresh bit.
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
 * Binding of the article_body_list_ordered layout.
 */
@SuppressWarnings("unchecked")
public class ArticleBodyListOrderedBindingImpl extends ArticleBodyListOrderedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ordinalView is mapped by id, into slot 2. textView takes slot 1 through the
        // layout's own tag, which the constructor clears.
        sViewsWithIds.put(R.id.ordinalView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBodyListOrderedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArticleBodyListOrderedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[2]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1]
            );
        this.textView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 = 0x1 | 0x2 | 0x4: both variable bits plus the refresh bit. The first pass
                // therefore sets both texts, using null for any value not yet set.
                mDirtyFlags = 0x7L;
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
        // Dispatches by variable id. A value of the wrong type makes the cast throw, and an
        // unknown id returns false with no side effects.
        if (BR.ordinal == variableId) {
            setOrdinal((java.lang.String) variable);
        }
        else if (BR.paragraph == variableId) {
            setParagraph((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrdinal(@Nullable java.lang.String ordinal) {
        this.mOrdinal = ordinal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, and getOrdinal already returns
        // the new value at that point.
        notifyPropertyChanged(BR.ordinal);
        super.requestRebind();
    }

    @Override
    public void setParagraph(@Nullable java.lang.CharSequence paragraph) {
        this.mParagraph = paragraph;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paragraph);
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
        // Example: after only setParagraph the flags are 0x2, so only textView.setText runs and
        // ordinalView keeps its text.
        if ((dirtyFlags & 0x1L) != 0) {
            this.ordinalView.setText(mOrdinal);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView.setText(mParagraph);
        }
    }
}
