/*
 * Implements the lane binding. setData stores the PaperData, sets dirty bit 0x1, notifies
 * observers and requests a rebind. executeBindings later copies the paper title, the show-all
 * visibility and click listener, and the adapter into the views. The views are found through the
 * id map, which places issues, showAll and title in slots 1 to 3 after the root in slot 0.
 */
package fi.hs.android.issues.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.issues.BR;
import fi.hs.android.issues.R;

/**
 * Dirty bits: 0x1 a variable or an observed field changed, 0x2 full invalidate.
 */
public class PapersLaneLayoutBindingImpl extends PapersLaneLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.issues, 1);
        sViewsWithIds.put(R.id.showAll, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public PapersLaneLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PapersLaneLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.data is accepted; any other id returns false and is ignored.
        if (BR.data == variableId) {
            setData((fi.hs.android.issues.PaperData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable fi.hs.android.issues.PaperData data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets registered property callbacks see the change; the views themselves update on the
        // rebind that is requested next.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four updates below use the same PaperData even if setData
        // runs in the meantime.
        fi.hs.android.issues.PaperData data = mData;
        if (data != null) {
            this.title.setText(data.getPaperTitle());
            // Visible only when a collection exists and the flag allows it. For example, a
            // non-null collection with getShowShowAll returning false gives GONE, and so does a
            // null collection.
            this.showAll.setVisibility(data.getCollection() != null && data.getShowShowAll() ? View.VISIBLE : View.GONE);
            this.showAll.setOnClickListener(data.getShowAllClick());
            this.issues.setAdapter(data.getAdapter());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
