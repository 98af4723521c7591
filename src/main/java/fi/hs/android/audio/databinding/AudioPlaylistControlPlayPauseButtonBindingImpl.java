/*
 * Maps the play/pause layout's frame and two image views, then turns the status and handler
 * variables into view state on each rebind. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under a lock,
 * re-reads the status observable, passes opposite visibility flags to the two buttons and attaches
 * one shared click listener to both. Status changes reach the views through the registration in
 * slot 0, so a new value inside the same AudioServiceStatus also redraws.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.audio.BR;

/**
 * Written by hand in the form of the generated bindings beside it: shows the pause button while the
 * service plays or prepares, the play button otherwise; either one toggles playback.
 */
public class AudioPlaylistControlPlayPauseButtonBindingImpl extends AudioPlaylistControlPlayPauseButtonBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public OnClickListenerImpl mHandlersOnTogglePlayPauseAndroidViewViewOnClickListener;

    public AudioPlaylistControlPlayPauseButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the frame, 1 the pause button and 2 the play button,
        // as the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AudioPlaylistControlPlayPauseButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which holds the status observable
        // field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pauseButton.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit. Both masks in executeBindings, 0xb and 0xc,
                // include it, so the first bind writes every view.
                mDirtyFlags = 0x8L;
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
        // Returns false for an unknown id so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((fi.hs.android.common.api.audio.AudioServiceStatus) variable);
        }
        else if (BR.handlers == variableId) {
            setHandlers((fi.hs.android.common.api.audio.AudioServiceBindingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x2 marks the status object itself. It falls inside mask 0xb, so the next bind
            // re-reads and re-registers the observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the status observable registered in executeBindings. Returning true
                // there lets the library schedule a rebind with bit 0x1 set.
                return onChangeStatusStatusObservableField((androidx.databinding.ObservableField<fi.hs.android.common.api.audio.Status>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatusStatusObservableField(androidx.databinding.ObservableField<fi.hs.android.common.api.audio.Status> StatusStatusObservableField, int fieldId) {
        // Only a whole-field change (BR._all) counts. Any other field id returns false and leaves
        // the views as they are.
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // bind sets fresh bits that the next pass will pick up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.audio.AudioServiceStatus status = mStatus;
        fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers = mHandlers;
        boolean playing = false;
        OnClickListenerImpl handlersOnTogglePlayPause = null;

        // Mask 0xb covers the observable, the status and the full-rebind bit, so a change to
        // handlers alone skips this status work.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.ObservableField<fi.hs.android.common.api.audio.Status> statusStatusObservableField = null;
            if (status != null) {
                statusStatusObservableField = status.getStatusObservableField();
            }
            // Registering null when status is null drops the earlier listener, so an old status
            // object stops triggering rebinds.
            updateRegistration(0, statusStatusObservableField);
            fi.hs.android.common.api.audio.Status statusGet = null;
            if (statusStatusObservableField != null) {
                statusGet = statusStatusObservableField.get();
            }
            // PREPARING counts as playing, as in the service's notification
            playing = statusGet == fi.hs.android.common.api.audio.Status.PLAYING
                || statusGet == fi.hs.android.common.api.audio.Status.PREPARING;
        }
        // With handlers null the listener stays null, so the mask 0xc step below clears the click
        // listeners on both buttons instead of leaving the old ones.
        if ((dirtyFlags & 0xcL) != 0 && handlers != null) {
            if (mHandlersOnTogglePlayPauseAndroidViewViewOnClickListener == null) {
                mHandlersOnTogglePlayPauseAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // One listener object is reused across binds; setValue swaps in the current handler.
            handlersOnTogglePlayPause = mHandlersOnTogglePlayPauseAndroidViewViewOnClickListener.setValue(handlers);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // For example, PREPARING gives playing true, so the pause button gets true and the
            // play button false. A null status or null field value gives false, which reverses
            // them.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.pauseButton, playing);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.playButton, !playing);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.pauseButton.setOnClickListener(handlersOnTogglePlayPause);
            this.playButton.setOnClickListener(handlersOnTogglePlayPause);
        }
    }

    /**
     * Holds the handler for a click. onClick calls it without a null check; executeBindings only
     * calls setValue when handlers is not null, and setValue returns null instead of the listener
     * when given null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public fi.hs.android.common.api.audio.AudioServiceBindingHandler value;
        public OnClickListenerImpl setValue(fi.hs.android.common.api.audio.AudioServiceBindingHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTogglePlayPause(arg0);
        }
    }
    /**
     * The all-ones start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status.statusObservableField
        flag 1 (0x2L): status
        flag 2 (0x4L): handlers
        flag 3 (0x8L): null
    flag mapping end*/
}
