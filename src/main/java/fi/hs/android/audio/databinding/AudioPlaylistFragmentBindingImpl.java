/*
 * Maps the fragment layout (root frame, included control panel and RecyclerView) and forwards its
 * four variables to the panel binding. Each setter marks its own dirty bit and requests a rebind.
 * The current item is an observable registered in slot 1, so a new item value also marks bit 0x2.
 * executeBindings copies only the dirty values into the panel and then runs the panel's own
 * bindings at once, so the panel is up to date when the pass ends.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.audio.BR;
import fi.hs.android.audio.R;

/**
 * Written by hand in the form of the generated bindings beside it: the playlist and the control
 * panel under it, which gets the status, the handlers, the skip amount and the current item.
 */
public class AudioPlaylistFragmentBindingImpl extends AudioPlaylistFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three entries, one per mapped index. The include at index 0 puts the control panel
        // layout at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"audio_playlist_control_panel"},
            new int[] {1},
            new int[] {R.layout.audio_playlist_control_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and placed at index 2; nothing in this binding
        // writes to it.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public AudioPlaylistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AudioPlaylistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange maps slot 0 to the panel and slot 1 to the current item
        // observable.
        super(bindingComponent, root, 2
            , (fi.hs.android.audio.databinding.AudioPlaylistControlPanelBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the panel to this binding, so a rebind that the panel requests is passed up to
        // this binding.
        setContainedBinding(this.panel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The panel is invalidated too, so a full rebind here also redraws every panel view.
        panel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending panel work counts as pending here, since the panel is bound through this
        // binding.
        if (panel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handlers == variableId) {
            setHandlers((fi.hs.android.common.api.audio.AudioServiceBindingHandler) variable);
        }
        else if (BR.currentItem == variableId) {
            setCurrentItem((androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem>) variable);
        }
        else if (BR.status == variableId) {
            setStatus((fi.hs.android.common.api.audio.AudioServiceStatus) variable);
        }
        else if (BR.skipAmountSeconds == variableId) {
            // Unboxes the value; a null or non-Integer variable throws at this cast.
            setSkipAmountSeconds((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }
    @Override
    public void setCurrentItem(@Nullable androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem> CurrentItem) {
        // Registering before storing moves the listener to the new observable, and a null argument
        // drops the old one, so a replaced observable no longer triggers rebinds.
        updateRegistration(1, CurrentItem);
        this.mCurrentItem = CurrentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentItem);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setSkipAmountSeconds(int SkipAmountSeconds) {
        this.mSkipAmountSeconds = SkipAmountSeconds;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.skipAmountSeconds);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanel((fi.hs.android.audio.databinding.AudioPlaylistControlPanelBinding) object, fieldId);
            case 1 :
                return onChangeCurrentItem((androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePanel(fi.hs.android.audio.databinding.AudioPlaylistControlPanelBinding Panel, int fieldId) {
        // Only a whole-object change (BR._all) counts; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentItem(androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem> CurrentItem, int fieldId) {
        // A new value in the observable sets the same bit as setCurrentItem, so both paths reach
        // the panel through mask 0x42.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs mid-bind mark
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers = mHandlers;
        androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem> currentItem = mCurrentItem;
        fi.hs.android.common.api.audio.AudioServiceStatus status = mStatus;
        int skipAmountSeconds = mSkipAmountSeconds;
        fi.hs.android.common.api.audio.PlaylistItem currentItemGet = null;

        // Each mask pairs one variable's bit with the full-rebind bit 0x40. For example, setStatus
        // alone sets 0x8, so only the 0x48 branch runs and the panel keeps its other values.
        if ((dirtyFlags & 0x42L) != 0) {
            if (currentItem != null) {
                currentItemGet = currentItem.get();
            }
            // A null observable or a null value passes null to the panel.
            this.panel.setCurrentItem(currentItemGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.panel.setHandlers(handlers);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.panel.setStatus(status);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.panel.setSkipAmountSeconds(skipAmountSeconds);
        }
        // Runs the panel's pending bindings now, after all values are forwarded, so it binds them
        // in one pass.
        executeBindingsOn(panel);
    }
    /**
     * The all-ones start is replaced by 0x40 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panel
        flag 1 (0x2L): currentItem
        flag 2 (0x4L): handlers
        flag 3 (0x8L): status
        flag 4 (0x10L): skipAmountSeconds
        flag 6 (0x40L): null
    flag mapping end*/
}
