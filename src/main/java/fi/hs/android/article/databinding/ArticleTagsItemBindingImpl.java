/*
 * Binds one tag row: the tag's title goes into tagContainer, and whether the tag is followed
 * decides which of the two buttons is shown. setData stores the data and sets dirty bit 0x1.
 * executeBindings reads that bit, watches the followed ObservableBoolean in observable slot 0 and
 * writes the views. When that flag changes, onFieldChange sets the same bit, so the row updates
 * without a new setData. mDirtyFlags is shared by these paths and is only touched under the
 * object's lock.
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
 * Binding of the article_tags_item layout.
 */
@SuppressWarnings("unchecked")
public class ArticleTagsItemBindingImpl extends ArticleTagsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the root at slot 0 and these views at the listed slots. That is why
        // four slots are requested and why bindings[2] is toggleLeft.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagContainer, 1);
        sViewsWithIds.put(R.id.toggle, 3);
        sViewsWithIds.put(R.id.toggleLeft, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleTagsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArticleTagsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and executeBindings fills it with the followed flag.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than data changes nothing and returns false.
        if (BR.data == variableId) {
            setData((fi.hs.android.article.delegate.TagItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.article.delegate.TagItemData data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the followed flag; returning true makes the base class schedule a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that lands
            // mid-bind sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Follow shows on the left while the tag is not followed, unfollow on the right once it is.
            androidx.databinding.ObservableBoolean followed = mData == null ? null : mData.getFollowedObservable();
            // Moves slot 0 onto the current item's flag, so a reused row stops following the
            // previous item; null data leaves the slot unregistered.
            updateRegistration(0, followed);
            // No data counts as not followed: the title is null, toggle is gone and toggleLeft is
            // visible.
            boolean isFollowed = followed != null && followed.get();
            this.tagContainer.setText(mData == null ? null : mData.getTag().getTitle());
            this.toggle.setVisibility(isFollowed ? View.VISIBLE : View.GONE);
            this.toggleLeft.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
        }
    }
}
