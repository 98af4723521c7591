/*
 * Builds the gallery screen binding from an inflated root whose layout has no variables. The
 * constructor collects the eight views that have ids, passes them to the base in its parameter
 * order, and schedules one bind pass. That pass only clears the dirty flag, since there is nothing
 * to write into the views.
 */
package fi.hs.android.mediagallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.mediagallery.R;

/**
 * Binding of the media_gallery_activity layout: no variables, its views by id.
 */
public class MediaGalleryActivityBindingImpl extends MediaGalleryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 8 follow this table. Slot 0 is the root, which is why mapBindings gets 9
        // slots.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.captionFlipper, 2);
        sViewsWithIds.put(R.id.caption, 3);
        sViewsWithIds.put(R.id.photographer, 4);
        sViewsWithIds.put(R.id.moveButtons, 5);
        sViewsWithIds.put(R.id.previousIcon, 6);
        sViewsWithIds.put(R.id.count, 7);
        sViewsWithIds.put(R.id.nextIcon, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MediaGalleryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MediaGalleryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order, so
        // caption comes from slot 3 and viewPager from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ViewFlipper) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (fi.hs.android.mediagallery.CustomViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag that the mapper matched is cleared from the root before setRootTag
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings reports true from here until the next
                // executeBindings clears it.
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
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
