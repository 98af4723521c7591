/*
 * Binds the same panel content as AudioPlaylistControlPanelBindingImpl, also extending
 * AudioPlaylistControlPanelBinding with identical logic: playlist text for the current item, an
 * included play/pause binding, and a "next" ImageView whose enabled state and tint depend on
 * whether the index is before the last playlist item. Setters record the new value, OR a dirty bit
 * and call requestRebind, but setSkipAmountSeconds stores its value only. executeBindings takes
 * and clears the flag word, watches the status's playlist and index observables through local ids
 * 0 and 1, and updates only the views whose bits are set. It then hands status and handlers to the
 * included binding and executes it.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.audio.BR;
import fi.hs.android.audio.R;

public class AudioPlaylistControlPanelBindingSw600dpImpl extends AudioPlaylistControlPanelBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The included play/pause layout belongs to the view at index 1 and its binding fills slot
        // 4 of the five bindings slots.
        sIncludes.setIncludes(1, 
            new String[] {"audio_playlist_control_play_pause_button"},
            new int[] {4},
            new int[] {R.layout.audio_playlist_control_play_pause_button});
    }
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final fi.hs.android.audio.databinding.AudioPlaylistControlPlayPauseButtonBinding mboundView11;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    // listeners
    public OnClickListenerImpl mHandlersOnClickNextAndroidViewViewOnClickListener;

    public AudioPlaylistControlPanelBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AudioPlaylistControlPanelBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass is told to expect two watched observables (ids 0 and 1) and receives the
        // root FrameLayout from slot 0 as panel.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.hs.android.audio.databinding.AudioPlaylistControlPlayPauseButtonBinding) bindings[4];
        // Makes the play/pause binding a child of this one, so this binding's pass drives the
        // child's rebinds.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.panel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x40, which is contained in every executeBindings
                // mask, and separately invalidates the child, which tracks its own flags.
                mDirtyFlags = 0x40L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the child as well, since this binding's pass ends by executing
        // it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts status, currentItem and handlers; any other id, including skipAmountSeconds,
        // returns false.
        if (BR.status == variableId) {
            setStatus((fi.hs.android.common.api.audio.AudioServiceStatus) variable);
        }
        else if (BR.currentItem == variableId) {
            setCurrentItem((fi.hs.android.common.api.audio.PlaylistItem) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setCurrentItem(@Nullable fi.hs.android.common.api.audio.PlaylistItem CurrentItem) {
        this.mCurrentItem = CurrentItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currentItem);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }
    @Override
    public void setSkipAmountSeconds(int SkipAmountSeconds) {
        this.mSkipAmountSeconds = SkipAmountSeconds;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 carries the playlist field and id 1 the index field, matching the two
                // updateRegistration calls.
                return onChangeStatusPlaylistObservableField((androidx.databinding.ObservableField<java.util.List<fi.hs.android.common.api.audio.PlaylistItem>>) object, fieldId);
            case 1 :
                return onChangeStatusIndexObservableField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatusPlaylistObservableField(androidx.databinding.ObservableField<java.util.List<fi.hs.android.common.api.audio.PlaylistItem>> StatusPlaylistObservable, int fieldId) {
        switch (fieldId) {
            // Whole-object playlist changes set bit 0x1, which is included in the 0x47 mask for
            // the next button.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStatusIndexObservableField(androidx.databinding.ObservableInt StatusIndexObservable, int fieldId) {
        switch (fieldId) {
            // Index changes set bit 0x2, so stepping through the playlist re-checks whether a next
            // item exists.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock keeps concurrent setter calls
            // from being lost; they trigger another pass instead.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        fi.hs.android.common.api.audio.AudioServiceStatus status = mStatus;
        fi.hs.android.common.api.audio.PlaylistItem currentItem = mCurrentItem;
        fi.hs.android.common.api.audio.AudioServiceBindingHandler handlers = mHandlers;
        int statusIndex = 0;
        int statusPlaylistSize = 0;
        java.util.List<fi.hs.android.common.api.audio.PlaylistItem> statusPlaylist = null;
        android.text.Spannable currentItemPlaylistText = null;
        boolean canGoNext = false;
        int nextIconColor = 0;
        androidx.databinding.ObservableField<java.util.List<fi.hs.android.common.api.audio.PlaylistItem>> statusPlaylistObservableField = null;
        androidx.databinding.ObservableInt statusIndexObservableField = null;
        OnClickListenerImpl handlersOnClickNextListener = null;

        // Playlist, index, status and full refresh (0x47) all feed canGoNext, so any of them
        // recomputes the next button's state and tint.
        if ((dirtyFlags & 0x47L) != 0) {

                if (status != null) {
                    // read status.playlistObservableField
                    statusPlaylistObservableField = status.getPlaylistObservableField();
                    // read status.indexObservableField
                    statusIndexObservableField = status.getIndexObservableField();
                }
                // Moves the two watches to the current status's observables, or drops them when
                // status is null.
                updateRegistration(0, statusPlaylistObservableField);
                updateRegistration(1, statusIndexObservableField);


                if (statusPlaylistObservableField != null) {
                    // read status.playlistObservableField.get()
                    statusPlaylist = statusPlaylistObservableField.get();
                }
                if (statusIndexObservableField != null) {
                    // read status.indexObservableField.get()
                    statusIndex = statusIndexObservableField.get();
                }
                // Without a status or playlist the size stays 0 and canGoNext is false. For
                // example, a 3-item list at index 1 gives 1 < 2 (true), and at index 2 gives 2 < 2
                // (false).
                if (statusPlaylist != null) {
                    // read status.playlist.size()
                    statusPlaylistSize = statusPlaylist.size();
                }

                // a next item exists unless the current one is the last in the playlist
                canGoNext = statusIndex < statusPlaylistSize - 1;
            if((dirtyFlags & 0x47L) != 0) {
                if(canGoNext) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Picks white when advancing is possible and white30 otherwise.
                nextIconColor = getColorFromResource(mboundView3, canGoNext ? R.color.white : R.color.white30);
        }
        // Recomputed on currentItem or full refresh; a null item clears the text view.
        if ((dirtyFlags & 0x48L) != 0) {
                if (currentItem != null) {
                    // read currentItem.playlistText
                    currentItemPlaylistText = currentItem.getPlaylistText();
                }
        }
        // The listener is created on first need and reused. setValue yields null when handlers is
        // null, which removes the click listener from the next icon.
        if ((dirtyFlags & 0x50L) != 0) {
                if (handlers != null) {
                    // read handlers::onClickNext
                    if (mHandlersOnClickNextAndroidViewViewOnClickListener == null) {
                        mHandlersOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlersOnClickNextListener = mHandlersOnClickNextAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The play/pause child gets the same handlers object that receives onClickNext from
            // the next icon.
            this.mboundView11.setHandlers(handlers);
            this.mboundView3.setOnClickListener(handlersOnClickNextListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Forwarded only when the status object itself was replaced or on full refresh.
            this.mboundView11.setStatus(status);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, currentItemPlaylistText);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            this.mboundView3.setEnabled(canGoNext);
                // The image tint list needs API 21, so on older builds only the enabled state
                // changes.
                if(getBuildSdkInt() >= 21) {

                    mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(nextIconColor));
                }
        }
        // Executes the child after new values were passed to it, so both render in the same pass.
        executeBindingsOn(mboundView11);
    }
    /**
     * A reusable click listener that forwards clicks to the stored handlers' onClickNext with the
     * clicked view; it is attached only while value is non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public fi.hs.android.common.api.audio.AudioServiceBindingHandler value;
        public OnClickListenerImpl setValue(fi.hs.android.common.api.audio.AudioServiceBindingHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNext(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status.playlistObservableField
        flag 1 (0x2L): status.indexObservableField
        flag 2 (0x4L): status
        flag 3 (0x8L): currentItem
        flag 4 (0x10L): handlers
        flag 6 (0x40L): null
        flag 7 (0x80L): status.index < status.playlist.size() - 1 is false
        flag 8 (0x100L): status.index < status.playlist.size() - 1 is true
    flag mapping end*/
}
