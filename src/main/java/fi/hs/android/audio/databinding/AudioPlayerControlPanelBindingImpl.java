/*
 * Binds the audio control panel layout. Two number views show the media position and duration
 * text, and four image buttons (previous, rewind, fast-forward, next) pass their clicks to the
 * handlers object. An included play/pause binding receives the same handlers and status. Setters
 * and observable-field callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later copies and clears those bits under the lock and recomputes only the parts
 * whose bits are set. The previous and next buttons are enabled and tinted by comparing the
 * status's current index with the playlist size, and the included binding's own bindings run at
 * the end of each pass.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.hs.android.audio.BR;
import fi.hs.android.audio.player.AudioPlayerFragment;
import fi.hs.android.common.api.audio.AudioServiceBindingHandler;
import fi.hs.android.common.api.audio.AudioServiceStatus;
import fi.hs.android.common.api.audio.PlaylistItem;

import java.util.List;

public class AudioPlayerControlPanelBindingImpl extends AudioPlayerControlPanelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 11 binding slots: the included play/pause layout sits inside the view
        // in slot 3, and its binding takes slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"audio_playlist_control_play_pause_button"},
            new int[] {8},
            new int[] {fi.hs.android.audio.R.layout.audio_playlist_control_play_pause_button});
        // The seek bar container and seek bar have no bound expressions; they are found by id into
        // slots 9 and 10 and handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.hs.android.audio.R.id.seekBarContainer, 9);
        sViewsWithIds.put(fi.hs.android.audio.R.id.seekBar, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Shows the media position text from data.
     */
    @NonNull
    public final fi.hs.android.common.ui.constantWidthViews.NumberView mboundView1;
    /**
     * Shows the media duration text from data.
     */
    @NonNull
    public final fi.hs.android.common.ui.constantWidthViews.NumberView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    /**
     * Binding of the included play/pause layout, taken from slot 8 as a binding object rather than
     * a view.
     */
    @NonNull
    public final fi.hs.android.audio.databinding.AudioPlaylistControlPlayPauseButtonBinding mboundView31;
    /**
     * Previous-item button; it is enabled and tinted white only when the current index is above
     * zero.
     */
    @NonNull
    public final android.widget.ImageView mboundView4;
    /**
     * Rewind button, wired to the handlers' onClickRewind.
     */
    @NonNull
    public final android.widget.ImageView mboundView5;
    /**
     * Fast-forward button, wired to the handlers' onClickFastForward.
     */
    @NonNull
    public final android.widget.ImageView mboundView6;
    /**
     * Next-item button; it is enabled and tinted white only when a later playlist item exists.
     */
    @NonNull
    public final android.widget.ImageView mboundView7;
    // listeners
    public OnClickListenerImpl mHandlersOnClickFastForwardAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first bind that has non-null handlers and are reused
     * after that; later binds only swap their handler reference.
     */
    public OnClickListenerImpl1 mHandlersOnClickPrevAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mHandlersOnClickRewindAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mHandlersOnClickNextAndroidViewViewOnClickListener;

    public AudioPlayerControlPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-entry array indexed by slot, which
        // the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AudioPlayerControlPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable-field slots 0 to 3, which updateRegistration and onFieldChange
        // use; slots 10 and 9 go to the superclass as the seek bar and its container.
        super(bindingComponent, root, 4
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's lookup tag is cleared once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.constantWidthViews.NumberView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (fi.hs.android.common.ui.constantWidthViews.NumberView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (fi.hs.android.audio.databinding.AudioPlaylistControlPlayPauseButtonBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Forces a full first bind of this panel and of the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x80 is part of every mask tested in
                // executeBindings (0x9a, 0x98, 0xa5, 0xa1, 0xa4, 0xc0, 0x90), so this single bit
                // makes every block run.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so it rebinds fully in the same pass.
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this panel has dirty bits or when the included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus Status) {
        // Each setter stores its variable and marks its own bit (status 0x10, data 0x20, handlers
        // 0x40). It then notifies observers of the property and schedules a rebind; no view
        // changes until executeBindings runs.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable fi.hs.android.audio.player.AudioPlayerFragment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable fi.hs.android.common.api.audio.AudioServiceBindingHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the matching setter; an id this layout does not
        // declare returns false and changes nothing.
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((fi.hs.android.common.api.audio.AudioServiceStatus) variable);
        }
        else if (BR.data == variableId) {
            setData((fi.hs.android.audio.player.AudioPlayerFragment.Data) variable);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the position text, 1 the
        // playlist, 2 the duration text and 3 the index.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMediaPositionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatusPlaylistObservableField((androidx.databinding.ObservableField<java.util.List<fi.hs.android.common.api.audio.PlaylistItem>>) object, fieldId);
            case 2 :
                return onChangeDataMediaDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatusIndexObservableField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataMediaPositionText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // ObservableField and ObservableInt report a set() as BR._all, so only that id marks a
        // bit; returning true lets the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks 0x1, which only the position-text masks 0xa5 and 0xa1 include.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusPlaylistObservableField(androidx.databinding.ObservableField<java.util.List<fi.hs.android.common.api.audio.PlaylistItem>> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks 0x2, which reaches the next-button block (0x9a) but not the
                    // previous-button block (0x98).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataMediaDurationText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks 0x4, which only the duration-text masks 0xa5 and 0xa4 include.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusIndexObservableField(androidx.databinding.ObservableInt indexObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Marks 0x8, which reaches both the previous-button and next-button blocks.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the rest of the pass works from one
        // consistent set of values.
        AudioServiceStatus status = mStatus;
        AudioPlayerFragment.Data data = mData;
        AudioServiceBindingHandler handlers = mHandlers;
        String dataMediaPositionTextGet = null;
        String dataMediaDurationTextGet = null;
        boolean hasPrevious = false;
        boolean hasNext = false;
        int previousColor = 0;
        int nextColor = 0;
        OnClickListenerImpl handlersOnClickFastForward = null;
        OnClickListenerImpl1 handlersOnClickPrev = null;
        OnClickListenerImpl2 handlersOnClickRewind = null;
        OnClickListenerImpl3 handlersOnClickNext = null;

        // 0x9a covers status, playlist, index and the full-rebind bit.
        if ((dirtyFlags & 0x9aL) != 0) {
            ObservableField<List<PlaylistItem>> statusPlaylistObservableField = null;
            ObservableInt statusIndexObservableField = null;
            if (status != null) {
                // read status.playlistObservableField
                statusPlaylistObservableField = status.getPlaylistObservableField();
                // read status.indexObservableField
                statusIndexObservableField = status.getIndexObservableField();
            }
            // Points slots 1 and 3 at the current status's fields; passing null when status is
            // null drops the old registration, so the old objects no longer trigger rebinds.
            updateRegistration(1, statusPlaylistObservableField);
            updateRegistration(3, statusIndexObservableField);

            List<PlaylistItem> statusPlaylistObservableFieldGet = null;
            if (statusPlaylistObservableField != null) {
                // read status.playlistObservableField.get()
                statusPlaylistObservableFieldGet = statusPlaylistObservableField.get();
            }
            int statusIndexObservableFieldGet = 0;
            if (statusIndexObservableField != null) {
                // read status.indexObservableField.get()
                statusIndexObservableFieldGet = statusIndexObservableField.get();
            }
            // A null list counts as an empty playlist.
            int playlistSize = statusPlaylistObservableFieldGet != null ? statusPlaylistObservableFieldGet.size() : 0;

            // "next" is available unless the current item is the last one
            hasNext = statusIndexObservableFieldGet < playlistSize - 1;
            dirtyFlags |= hasNext ? 0x200L : 0x100L;
            // An enabled button gets white and a disabled one white30, resolved through the next
            // button's context.
            nextColor = getColorFromResource(mboundView7, hasNext ? fi.hs.android.audio.R.color.white : fi.hs.android.audio.R.color.white30);

            // 0x98 leaves out the playlist bit 0x2 because previous depends only on the index. A
            // change to the playlist alone skips this block, and also skips the matching
            // setEnabled on the previous button below.
            if ((dirtyFlags & 0x98L) != 0) {
                // "previous" is available unless the current item is the first one
                hasPrevious = statusIndexObservableFieldGet > 0;
                dirtyFlags |= hasPrevious ? 0x800L : 0x400L;
                previousColor = getColorFromResource(mboundView4, hasPrevious ? fi.hs.android.audio.R.color.white : fi.hs.android.audio.R.color.white30);
            }
        }

        if ((dirtyFlags & 0xa5L) != 0) {
            // 0xa1 means data or the position text changed, and 0xa4 means data or the duration
            // text changed; each branch reads only its own field.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> dataMediaPositionText = null;
                // read data.mediaPositionText
                if (data != null) {
                    dataMediaPositionText = data.getMediaPositionText();
                }
                // Slot 0 follows the current position field; a null data unregisters it.
                updateRegistration(0, dataMediaPositionText);
                if (dataMediaPositionText != null) {
                    // read data.mediaPositionText.get()
                    dataMediaPositionTextGet = dataMediaPositionText.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<String> dataMediaDurationText = null;
                // read data.mediaDurationText
                if (data != null) {
                    dataMediaDurationText = data.getMediaDurationText();
                }
                // Slot 2 follows the current duration field in the same way.
                updateRegistration(2, dataMediaDurationText);
                if (dataMediaDurationText != null) {
                    // read data.mediaDurationText.get()
                    dataMediaDurationTextGet = dataMediaDurationText.get();
                }
            }
        }

        // 0xc0 means handlers changed or a full rebind is due. With null handlers, all four
        // listener locals stay null, and the block below then clears the buttons' click listeners.
        if ((dirtyFlags & 0xc0L) != 0 && handlers != null) {
            if (mHandlersOnClickFastForwardAndroidViewViewOnClickListener == null) {
                mHandlersOnClickFastForwardAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handlersOnClickFastForward = mHandlersOnClickFastForwardAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersOnClickPrevAndroidViewViewOnClickListener == null) {
                mHandlersOnClickPrevAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            handlersOnClickPrev = mHandlersOnClickPrevAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersOnClickRewindAndroidViewViewOnClickListener == null) {
                mHandlersOnClickRewindAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            handlersOnClickRewind = mHandlersOnClickRewindAndroidViewViewOnClickListener.setValue(handlers);
            if (mHandlersOnClickNextAndroidViewViewOnClickListener == null) {
                mHandlersOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            handlersOnClickNext = mHandlersOnClickNextAndroidViewViewOnClickListener.setValue(handlers);
        }

        if ((dirtyFlags & 0xa1L) != 0) {
            // A null text, from missing data or a missing field, is passed through to the view
            // unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, dataMediaPositionTextGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataMediaDurationTextGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Button mapping: 4 is previous, 5 rewind, 6 fast-forward and 7 next.
            this.mboundView31.setHandlers(handlers);
            this.mboundView4.setOnClickListener(handlersOnClickPrev);
            this.mboundView5.setOnClickListener(handlersOnClickRewind);
            this.mboundView6.setOnClickListener(handlersOnClickFastForward);
            this.mboundView7.setOnClickListener(handlersOnClickNext);
        }
        // The child receives only the status object, so a change to the index or playlist alone
        // does not re-send it.
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView31.setStatus(status);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.mboundView4.setEnabled(hasPrevious);
            // setImageTintList exists only from API 21, so older devices get only the enabled
            // state.
            if(getBuildSdkInt() >= 21) {
                this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(previousColor));
            }
        }
        // Uses the wider 0x9a mask, so a playlist change also refreshes the next button.
        if ((dirtyFlags & 0x9aL) != 0) {
            this.mboundView7.setEnabled(hasNext);
            if(getBuildSdkInt() >= 21) {
                this.mboundView7.setImageTintList(Converters.convertColorToColorStateList(nextColor));
            }
        }
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(mboundView31);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler that onClick calls through onClickFastForward; setValue returns null
         * for a null handler, so no listener is installed in that case.
         */
        public fi.hs.android.common.api.audio.AudioServiceBindingHandler value;
        public OnClickListenerImpl setValue(fi.hs.android.common.api.audio.AudioServiceBindingHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickFastForward(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the fast-forward listener, calling onClickPrev.
         */
        public fi.hs.android.common.api.audio.AudioServiceBindingHandler value;
        public OnClickListenerImpl1 setValue(fi.hs.android.common.api.audio.AudioServiceBindingHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickPrev(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the fast-forward listener, calling onClickRewind.
         */
        public fi.hs.android.common.api.audio.AudioServiceBindingHandler value;
        public OnClickListenerImpl2 setValue(fi.hs.android.common.api.audio.AudioServiceBindingHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickRewind(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the fast-forward listener, calling onClickNext.
         */
        public fi.hs.android.common.api.audio.AudioServiceBindingHandler value;
        public OnClickListenerImpl3 setValue(fi.hs.android.common.api.audio.AudioServiceBindingHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickNext(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.mediaPositionText
        flag 1 (0x2L): status.playlistObservableField
        flag 2 (0x4L): data.mediaDurationText
        flag 3 (0x8L): status.indexObservableField
        flag 4 (0x10L): status
        flag 5 (0x20L): data
        flag 6 (0x40L): handlers
        flag 7 (0x80L): null
        flag 8 (0x100L): next item not available
        flag 9 (0x200L): next item available
        flag 10 (0x400L): previous item not available
        flag 11 (0x800L): previous item available
    flag mapping end*/
}
