/*
 * Binds one unordered-list item: a LinearLayout root with two ExtendedAppearanceTextView children,
 * of which only the text view in binding slot 1 receives data, the paragraph CharSequence.
 * setParagraph stores the value, sets a bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears the flags under the instance lock and writes the text when a relevant bit
 * is set. The ordinal view in slot 2 is handed to the superclass but is not written here.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;

@SuppressWarnings("unchecked")
public class ArticleBodyListUnorderedBindingImpl extends ArticleBodyListUnorderedBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ordinalView has no binding tag, so it is found by id and stored at slot 2, which the
        // constructor then reads as bindings[2].
        sViewsWithIds.put(R.id.ordinalView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleBodyListUnorderedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the tagged text view, 2 the ordinal view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ArticleBodyListUnorderedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[2]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // the fields hold them.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and replaces the all-ones initial value;
                // setParagraph adds 0x1, and executeBindings tests both bits through mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Any id other than paragraph leaves the binding untouched and returns false, telling the
        // caller the variable does not belong to this layout.
        if (BR.paragraph == variableId) {
            setParagraph((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParagraph(@Nullable java.lang.CharSequence Paragraph) {
        this.mParagraph = Paragraph;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paragraph);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one synchronized block means a setter running at the same
            // time sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence paragraph = mParagraph;
        // Example: right after construction the flags are 0x2, so 0x2 & 0x3 is non-zero and
        // setText runs even before any paragraph has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, paragraph);
        }
    }
}
