/*
 * Maps a playlist row's root layout and its two text views, and binds the row's texts and click
 * handler from QueueSegmentData. The row is marked activated when its item is the one held in the
 * status service's current-item observable. That observable is registered in slot 0, so a change
 * of the current item rebinds the row and updates only its activated state. Setters and callbacks
 * set dirty bits and request a rebind, and executeBindings consumes them.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.audio.BR;

/**
 * Written by hand in the form of the generated bindings beside it: one playlist row with the item's
 * section and text, marked activated while it is the service's current item; a tap plays it.
 */
public class AudioPlaylistItemBindingImpl extends AudioPlaylistItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public OnClickListenerImpl mDataOnClickPlayAndroidViewViewOnClickListener;

    public AudioPlaylistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the row layout, 1 the title and 2 the text, as the next
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AudioPlaylistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit and is included in both masks, 0x6 and 0x7.
                mDirtyFlags = 0x4L;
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
        if (BR.data == variableId) {
            setData((fi.hs.android.audio.playlist.QueueSegmentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.audio.playlist.QueueSegmentData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so new data rebinds the texts, the listener, the
            // registration and the activated state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStatusServiceCurrentPlaylistItemObservableField((androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataStatusServiceCurrentPlaylistItemObservableField(androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem> CurrentPlaylistItemObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x7, so a change of the current item redoes the
                    // activated state without resetting the texts or the listener.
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
        fi.hs.android.audio.playlist.QueueSegmentData data = mData;
        fi.hs.android.common.api.audio.PlaylistItem dataPlaylistItem = null;
        android.text.Spannable dataPlaylistItemTitle = null;
        android.text.Spannable dataPlaylistItemPlaylistText = null;
        boolean isCurrent = false;
        OnClickListenerImpl dataOnClickPlay = null;

        // The playlist item is read here. The 0x6 block below relies on it, which holds because
        // every bit of mask 0x6 is also in 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<fi.hs.android.common.api.audio.PlaylistItem> currentPlaylistItemObservableField = null;
            if (data != null) {
                dataPlaylistItem = data.getPlaylistItem();
                // getStatusService() is used without a null check, so any data set here must carry
                // a status service.
                currentPlaylistItemObservableField = data.getStatusService().getCurrentPlaylistItemObservableField();
            }
            // Re-registering on each pass follows the current data's observable; with null data
            // the old listener is dropped.
            updateRegistration(0, currentPlaylistItemObservableField);
            if (currentPlaylistItemObservableField != null) {
                // Compares by reference, not equals, so the row is current only when the
                // observable holds this very item object. If both are null, the null check makes
                // the result false.
                isCurrent = dataPlaylistItem != null && dataPlaylistItem == currentPlaylistItemObservableField.get();
            }
        }
        // With null data the listener and texts stay null, so the row is cleared instead of
        // showing old values.
        if ((dirtyFlags & 0x6L) != 0 && data != null) {
            if (dataPlaylistItem != null) {
                dataPlaylistItemTitle = dataPlaylistItem.getTitle();
                dataPlaylistItemPlaylistText = dataPlaylistItem.getPlaylistText();
            }
            if (mDataOnClickPlayAndroidViewViewOnClickListener == null) {
                mDataOnClickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // One listener object per row binding is reused; setValue swaps in the new data.
            dataOnClickPlay = mDataOnClickPlayAndroidViewViewOnClickListener.setValue(data);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(dataOnClickPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataPlaylistItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataPlaylistItemPlaylistText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every bind, so the row falls back to not activated when the data or its
            // observable is null.
            this.mboundView0.setActivated(isCurrent);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public fi.hs.android.audio.playlist.QueueSegmentData value;
        public OnClickListenerImpl setValue(fi.hs.android.audio.playlist.QueueSegmentData value) {
            this.value = value;
            // Returns null for null data so that the row's click listener is cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Plays this row's item through the handler taken from the data; the handler is read
            // at click time, not at bind time.
            this.value.getAudioServiceBindingHandler().onClickPlay(arg0, this.value.getPlaylistItem());
        }
    }
    /**
     * The all-ones start is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.statusService.currentPlaylistItemObservableField
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
