/*
 * Binds a list item's teaser to a title and an optional picture. The data setter and the
 * showPicture setter each set their own dirty bit and request a rebind. executeBindings then reads
 * the data and the flag, sets the picture's visibility, loads the picture through the binding
 * component and writes the title. The constructor invalidates all, so the first pass runs even
 * before either variable is set.
 */
package fi.hs.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

/**
 * Dirty bits: 0x1 data, 0x2 showPicture, 0x4 full invalidate.
 */
public class NewsListGenericItemBindingImpl extends NewsListGenericItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The wrapper has an id but no binding expression, so it is mapped by id to slot 1; slots
        // 2 and 3 are the picture and the title.
        sViewsWithIds.put(R.id.layoutWrapper, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public NewsListGenericItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: root, wrapper, picture and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NewsListGenericItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picture.setTag(null);
        // The bound views were located through their layout tags; once mapped, those tags are set
        // to null.
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-invalidate bit 0x4 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((fi.hs.android.news.segment.GenericListItemDelegate.Data) variable);
        }
        else if (BR.showPicture == variableId) {
            // The value is unboxed from Boolean, so it must not be null here.
            setShowPicture((Boolean) variable);
        }
        else {
            // Ids other than data and showPicture are not taken and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(fi.hs.android.news.segment.GenericListItemDelegate.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets bit 0x1 only, so the dirty bits record which variable changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setShowPicture(boolean ShowPicture) {
        this.mShowPicture = ShowPicture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Sets bit 0x2; executeBindings uses the same branch for either bit.
        notifyPropertyChanged(BR.showPicture);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared together under the lock, so a setter running during this
            // pass queues its own rebind.
            mDirtyFlags = 0;
        }
        fi.hs.android.news.segment.GenericListItemDelegate.Data data = mData;
        boolean showPicture = mShowPicture;
        fi.hs.android.common.api.model.BoaPicture picture = null;
        java.lang.String mainHeader = null;
        // The mask 0x7 covers data, showPicture and full invalidate, so any change redoes the
        // picture and the title together.
        if ((dirtyFlags & 0x7L) != 0) {
            // With null data both the picture and the header stay null: the picture is hidden and
            // the title gets null text.
            if (data != null) {
                // read data.getTeaser().getPicture(), data.getTeaser().getMainHeader()
                picture = data.getTeaser().getPicture();
                mainHeader = data.getTeaser().getMainHeader();
            }
            // The picture shows only when the list asks for pictures and the teaser has one.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.picture, showPicture && picture != null);
            // The load depends only on the flag. If showPicture is true and the teaser has no
            // picture, the view is hidden but loadPicture still gets null; if showPicture is
            // false, nothing is loaded and the view is hidden.
            if (showPicture) {
                mBindingComponent.getPictureLoader().loadPicture(this.picture, picture);
            }
            // The title is written on every pass that reaches this branch, whichever bit caused
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mainHeader);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
