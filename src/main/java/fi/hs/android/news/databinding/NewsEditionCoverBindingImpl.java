/*
 * Binds an edition cover item. It fills a cover image, a header and two text views from an
 * EditionCover, and sets a long-click listener from an IssueLayoutData on the root layout. The
 * same IssueLayoutData is passed on to an included load-button binding, whose pending work this
 * binding checks, invalidates and runs along with its own. Setters record a dirty bit and request
 * a rebind, and executeBindings later reads those bits to update only the views whose inputs
 * changed.
 */
package fi.hs.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import fi.hs.android.common.databinding.PictureLoader;
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;
import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsEditionCoverBindingImpl extends NewsEditionCoverBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots are mapped. The root (slot 0) carries one included layout, whose binding
        // lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"news_edition_cover_load_button"},
            new int[] {5},
            new int[] {R.layout.news_edition_cover_load_button});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and put in slot 6,
        // which the constructor passes to the base class.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final NewsEditionCoverLoadButtonBinding mboundView01;
    @NonNull
    public final ExtendedAppearanceTextView mboundView3;
    @NonNull
    public final ExtendedAppearanceTextView mboundView4;

    public NewsEditionCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NewsEditionCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 6 become the base-class coverImage, header and recyclerView fields. The 0
        // means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ExtendedAppearanceTextView) bindings[2], (RecyclerView) bindings[6]);
        // Fails early without a DataBindingComponent, because executeBindings calls
        // getPictureLoader on it.
        ensureBindingComponentIsNotNull(PictureLoader.class);
        this.coverImage.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (NewsEditionCoverLoadButtonBinding) bindings[5];
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (ExtendedAppearanceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ExtendedAppearanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh, 0x1 marks layoutData and 0x2 marks data, so the
                // masks 0x5 and 0x6 in executeBindings each match one variable or a full refresh.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button binding counts too, because that binding is executed
        // from this binding's executeBindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.layoutData == variableId) {
            setLayoutData((fi.hs.android.common.api.issue.IssueLayoutData) variable);
        }
        else if (BR.data == variableId) {
            setData((fi.hs.android.common.api.model.EditionCover) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutData(@Nullable fi.hs.android.common.api.issue.IssueLayoutData LayoutData) {
        this.mLayoutData = LayoutData;
        synchronized(this) {
            // The value is stored before the bit is set, so the next executeBindings sees the new
            // object; the rebind is only scheduled here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.layoutData);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable fi.hs.android.common.api.model.EditionCover Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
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
            // The flags are copied and cleared under the lock, so a setter racing with this pass
            // sets fresh bits that lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.issue.IssueLayoutData layoutData = mLayoutData;
        fi.hs.android.common.api.model.EditionCover data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataName = null;
        java.lang.String dataDate = null;
        fi.hs.android.common.api.model.BoaPicture dataPicture = null;
        android.view.View.OnLongClickListener layoutDataOnLongClick = null;

        // Example: after only setData the flags are 0x2, so 0x2 & 0x5 is 0 and the long-click
        // listener and include are left alone, while 0x2 & 0x6 refreshes the cover views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (layoutData != null) {
                    // read layoutData.getOnLongClick()
                    layoutDataOnLongClick = layoutData.getOnLongClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null cover leaves every value null, which clears the texts and hands a null
                // picture to the loader.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.getDate()
                    dataDate = data.getDate();
                    // read data.getPicture()
                    dataPicture = data.getPicture();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            mBindingComponent.getPictureLoader().loadPictureOrGone(this.coverImage, dataPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null layoutData installs a null listener, replacing any earlier long-click
            // handler.
            this.mboundView0.setOnLongClickListener(layoutDataOnLongClick);
            this.mboundView01.setLayoutData(layoutData);
        }
        // Runs the included binding after it has received layoutData above, so the button reflects
        // the same object in this pass.
        executeBindingsOn(mboundView01);
    }

    /**
     * invalidateAll in the constructor overwrites this with 0x4; any set bit means work is
     * pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
