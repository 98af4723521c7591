/*
 * Binds the audio player fragment's root layout, which holds a view pager and an included control
 * panel. The handlers, status and data setters each mark a dirty bit and request a rebind.
 * executeBindings then passes only the changed values to the control panel binding and runs that
 * binding's pending work in the same pass, so this binding holds the values and the control panel
 * does the view work.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.audio.BR;

public class AudioPlayerFragmentBindingImpl extends AudioPlayerFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in slot 0 includes the control panel, whose binding takes slot 1,
        // and the view pager is found by id into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"audio_player_control_panel"},
            new int[] {1},
            new int[] {fi.hs.android.audio.R.layout.audio_player_control_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.hs.android.audio.R.id.viewPager, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AudioPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AudioPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; onFieldChange uses it for the control panel binding
        // itself.
        super(bindingComponent, root, 1
            , (fi.hs.android.audio.databinding.AudioPlayerControlPanelBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Registers the control panel as a child binding.
        setContainedBinding(this.controlPanel);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of all three forwarding masks (0x18, 0x12, 0x14), so a full
                // invalidate re-sends every value.
                mDirtyFlags = 0x10L;
        }
        // The control panel is invalidated too, so its next pass redraws everything.
        controlPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when this binding has dirty bits or when the control panel still
        // has work.
        if (controlPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler Handlers) {
        // Handlers mark 0x2, status 0x4 and data 0x8; each bit selects one forwarding call below.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable fi.hs.android.audio.player.AudioPlayerFragment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id to the matching setter; any other id returns false and
        // changes nothing.
        if (BR.handlers == variableId) {
            setHandlers((fi.hs.android.common.api.audio.AudioServiceBindingHandler) variable);
        }
        else if (BR.status == variableId) {
            setStatus((fi.hs.android.common.api.audio.AudioServiceStatus) variable);
        }
        else if (BR.data == variableId) {
            setData((fi.hs.android.audio.player.AudioPlayerFragment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeControlPanel((fi.hs.android.audio.databinding.AudioPlayerControlPanelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeControlPanel(fi.hs.android.audio.databinding.AudioPlayerControlPanelBinding ControlPanel, int fieldId) {
        // A whole-object change of the control panel sets 0x1. No mask in executeBindings includes
        // 0x1, so such a change forwards no values and only leads to the child's bindings being
        // run.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals after the bits have been cleared, so later setter
        // calls mark new bits for the next pass.
        fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers = mHandlers;
        fi.hs.android.common.api.audio.AudioServiceStatus status = mStatus;
        fi.hs.android.audio.player.AudioPlayerFragment.Data data = mData;

        // Data is forwarded when its bit 0x8 or the full bit 0x10 is set; handlers (0x12) and
        // status (0x14) follow the same rule.
        if ((dirtyFlags & 0x18L) != 0) {
            this.controlPanel.setData(data);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.controlPanel.setHandlers(handlers);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.controlPanel.setStatus(status);
        }
        // Runs the control panel's pending bindings now, so the forwarded values reach its views
        // in this pass.
        executeBindingsOn(controlPanel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlPanel
        flag 1 (0x2L): handlers
        flag 2 (0x4L): status
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
