/*
 * Binds a SectionData item and a SectionBindingHandler to one audio section row: the title, an
 * optional subtitle, the enabled state and tint of the buttons, and which of play, pause and the
 * progress bar is visible. Setters and observable-field callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, derives
 * the view state from them, and writes only the views whose inputs changed. A row click calls the
 * handler's onPlay with the item's getTtsContent() value, and a pause click calls its onPause.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import fi.hs.android.audio.BR;
import fi.hs.android.audio.R;

/**
 * Also acts as the click target for the row, through mCallback3 and _internalCallbackOnClick.
 */
public class AudioSectionsItemBindingImpl extends AudioSectionsItemBinding implements fi.hs.android.audio.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id that has no binding tag to its slot in the bindings array, so mapBindings can
     * find it by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 is the LinearLayout that the constructor passes to the superclass.
        sViewsWithIds.put(R.id.text, 7);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Cached once and then reused on every rebind, with only its handler replaced.
     */
    public OnClickListenerImpl mHandlerOnPauseAndroidViewViewOnClickListener;

    public AudioSectionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots cover indexes 0 to 7, which the other constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AudioSectionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, and it matches local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clearing each tag removes the marker that mapBindings matched on, so the view does not
        // look bound a second time.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pause.setTag(null);
        this.play.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new fi.hs.android.audio.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with bit 0x20, so the first executeBindings writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it, because 0x20 alone already selects every
                // branch in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this layout has no such variable.
        if (BR.data == variableId) {
            setData((fi.hs.android.audio.sections.SectionData) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((fi.hs.android.audio.sections.SectionBindingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(fi.hs.android.audio.sections.SectionData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 makes executeBindings reread every value taken from data, and it also
            // re-registers the observed fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHandler(fi.hs.android.audio.sections.SectionBindingHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 only affects the pause listener, selected by mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateRegistration: 0 is the status field, 1 is
        // isActive and 2 is subtitle.
        switch (localFieldId) {
            case 0 :
                return onChangeDataStatusServiceStatusObservableField((androidx.databinding.ObservableField<fi.hs.android.common.api.audio.Status>) object, fieldId);
            case 1 :
                return onChangeDataIsActive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataStatusServiceStatusObservableField(androidx.databinding.ObservableField<fi.hs.android.common.api.audio.Status> DataStatusServiceStatusObservableField, int fieldId) {
        // Only BR._all marks the view dirty; any other fieldId is ignored and the method returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataIsActive(androidx.databinding.ObservableField<java.lang.Boolean> DataIsActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataSubtitle(androidx.databinding.ObservableField<java.lang.String> DataSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        boolean dataIsActiveGet = false;
        boolean dataIsActiveGetNot = false;
        boolean anyPlayingStatus = false;
        boolean anyProgressStatus = false;
        boolean anyPauseStatus = false;
        boolean anyErrorStatus = false;
        boolean anyCompletedStatus = false;
        boolean playShow = false;
        boolean dataDisabled = false;
        boolean dataDisabledNot = false;
        int dataDisabledPauseColor = 0;
        int dataDisabledPlayColor = 0;
        fi.hs.android.common.api.audio.AudioServiceStatus dataStatusService = null;
        java.lang.String dataSubtitleGet = null;
        boolean dataSubtitleGetNotNull = false;
        androidx.databinding.ObservableField<java.lang.Boolean> dataIsActive = null;
        fi.hs.android.common.api.audio.Status dataStatusServiceStatusObservableFieldGet = null;
        fi.hs.android.audio.sections.SectionData data = mData;
        fi.hs.android.audio.sections.SectionBindingHandler handler = mHandler;
        androidx.databinding.ObservableField<fi.hs.android.common.api.audio.Status> dataStatusServiceStatusObservableField = null;
        androidx.databinding.ObservableField<java.lang.String> dataSubtitle = null;
        boolean dataStatusIdle = false;
        OnClickListenerImpl handlerOnPause = null;

        // The mask 0x2f means any data input changed: status 0x1, isActive 0x2, subtitle 0x4, data
        // 0x8 or the full reset 0x20.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x2bL) != 0) {

                    // read data.isActive
                    dataIsActive = data != null ? data.isActive() : null;
                    // Watches isActive so that later changes come back through onFieldChange as
                    // slot 1; passing null drops the old watch.
                    updateRegistration(1, dataIsActive);


                    // read data.isActive.get()
                    dataIsActiveGet = safeUnbox(dataIsActive != null ? dataIsActive.get() : null);


                    // Records the isActive branch as local bits: 0x2000 and 0x20000 when active,
                    // 0x1000 and 0x10000 when not. Later blocks test these bits to decide which
                    // status checks to run.
                    if ((dirtyFlags & 0x2bL) != 0) {
                        if(dataIsActiveGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // read !data.isActive.get()
                    dataIsActiveGetNot = !dataIsActiveGet;

                    // Bit 0x100000 means active, and it gates the whole status chain below;
                    // 0x200000 means inactive.
                    if ((dirtyFlags & 0x2bL) != 0) {
                        if(dataIsActiveGetNot) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x28L) != 0) {

                    // read data.title
                    dataTitle = data != null ? data.getTitle() : null;
                    // read data.disabled
                    dataDisabled = data != null ? data.getDisabled() : false;


                    // Bits 0x200 and 0x8000 record that the item is disabled; 0x100 and 0x4000
                    // record that it is enabled.
                    if ((dirtyFlags & 0x28L) != 0) {
                        if(dataDisabled) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read !data.disabled
                    dataDisabledNot = !dataDisabled;
                    // read data.disabled ? @color/white30 : @color/white
                    dataDisabledPauseColor = getColorFromResource(pause, dataDisabled ? R.color.white30 : R.color.white);
                    // read data.disabled ? @color/white30 : @color/white
                    dataDisabledPlayColor = ((dataDisabled) ? (getColorFromResource(play, R.color.white30)) : (getColorFromResource(play, R.color.white)));
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    // read data.subtitle
                    dataSubtitle = data != null ? data.getSubtitle() : null;
                    // Only the subtitle field is watched; the title and disabled values are read
                    // once per data change.
                    updateRegistration(2, dataSubtitle);


                    dataSubtitleGet = (dataSubtitle != null) ? dataSubtitle.get() : null;


                    // read data.subtitle.get() != null
                    dataSubtitleGetNotNull = (dataSubtitleGet) != (null);
            }
        }
        // When the handler is null, setValue returns null, so the pause listener is removed;
        // otherwise the cached OnClickListenerImpl now points at the new handler.
        if ((dirtyFlags & 0x30L) != 0) {



                // read handler::onPause
                handlerOnPause = (((handler) != (null)) ? (mHandlerOnPauseAndroidViewViewOnClickListener == null ? (mHandlerOnPauseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnPauseAndroidViewViewOnClickListener).setValue(handler) : null);
        }
        // The status is read only when isActive is true, because every bit in 0x122000 is set only
        // on that branch.
        if ((dirtyFlags & 0x122000L) != 0) {


            if (data != null) {
                // read data.statusService
                dataStatusService = data.getStatusService();
            }


            if (dataStatusService != null) {
                // read data.statusService.statusObservableField
                dataStatusServiceStatusObservableField = dataStatusService.getStatusObservableField();
            }
            // Watching the status field as slot 0 means that status changes alone trigger a rebind
            // through bit 0x1.
            updateRegistration(0, dataStatusServiceStatusObservableField);


            if (dataStatusServiceStatusObservableField != null) {
                // read data.statusService.statusObservableField.get()
                dataStatusServiceStatusObservableFieldGet = dataStatusServiceStatusObservableField.get();
            }

            // Starts a chain of OR checks: an IDLE status skips the PAUSED comparison by setting
            // 0x80000 instead of 0x40000.
            if ((dirtyFlags & 0x100000L) != 0) {
                    // read data.statusService.statusObservableField.get() == Status.IDLE
                    dataStatusIdle = (dataStatusServiceStatusObservableFieldGet) == (fi.hs.android.common.api.audio.Status.IDLE);
                if((dirtyFlags & 0x100000L) != 0) {
                    if(dataStatusIdle) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {

                    // read data.statusService.statusObservableField.get() == Status.PLAYING
                    anyPlayingStatus = (dataStatusServiceStatusObservableFieldGet) == (fi.hs.android.common.api.audio.Status.PLAYING);
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                    // read data.statusService.statusObservableField.get() == Status.PREPARING
                anyProgressStatus = (dataStatusServiceStatusObservableFieldGet) == (fi.hs.android.common.api.audio.Status.PREPARING);
            }
        }
        // Forces pause and progress to false when inactive. For example, a PLAYING status with
        // isActive false still gives anyPlayingStatus false.
        if ((dirtyFlags & 0x2bL) != 0) {


                // read isActive.get() ? anyPlayingStatus : false
                anyPlayingStatus = !dataIsActiveGet ? false : anyPlayingStatus;
                // read isActive.get() ? anyProgressStatus : false
                anyProgressStatus = !dataIsActiveGet ? false : anyProgressStatus;
        }
        else {
                anyPlayingStatus = false;
                anyProgressStatus = false;
        }
        // Reached only when active and not IDLE.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read data.statusService.statusObservableField.get() == Status.PAUSED
            anyPauseStatus = (dataStatusServiceStatusObservableFieldGet) == (fi.hs.android.common.api.audio.Status.PAUSED);
        }

        // After this step, anyPauseStatus means the status is IDLE or PAUSED; when the item is
        // inactive it is false.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read (data.statusService.statusObservableField.get() == Status.IDLE) ? true : anyPauseStatus
                anyPauseStatus = ((dataStatusIdle) ? (true) : (anyPauseStatus));
            if((dirtyFlags & 0x100000L) != 0) {
                if(anyPauseStatus) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
                anyPauseStatus = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {

                // read data.statusService.statusObservableField.get() == Status.ERROR
                anyErrorStatus = (dataStatusServiceStatusObservableFieldGet) == (fi.hs.android.common.api.audio.Status.ERROR);
        }
        // Now true for IDLE, PAUSED or ERROR. ERROR is compared only when bit 0x400 shows the
        // earlier checks were false.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read anyPauseStatus ? true : anyErrorStatus
                anyErrorStatus = ((anyPauseStatus) ? (true) : (anyErrorStatus));
            if((dirtyFlags & 0x100000L) != 0) {
                if(anyErrorStatus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
                anyErrorStatus = false;
        }
        // Reached only when the status is not IDLE, PAUSED or ERROR, so each status is compared at
        // most once.
        if ((dirtyFlags & 0x40L) != 0) {
                // read data.statusService.statusObservableField.get() == Status.COMPLETED
                anyCompletedStatus = (dataStatusServiceStatusObservableFieldGet) == (fi.hs.android.common.api.audio.Status.COMPLETED);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
                // read anyErrorStatus ? true : anyCompletedStatus
                anyCompletedStatus = ((anyErrorStatus) ? (true) : (anyCompletedStatus));
        }
        else {
                anyCompletedStatus = false;
        }
        // With anyCompletedStatus now covering IDLE, PAUSED, ERROR and COMPLETED, an active item
        // with status PLAYING or PREPARING hides play, while an inactive item always shows it.
        if ((dirtyFlags & 0x2bL) != 0) {
                // play is shown when inactive or when active and not playing or preparing
                playShow = ((dataIsActiveGetNot) ? (true) : (anyCompletedStatus));
        }
        else {
                playShow = false;
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // A disabled item turns off the row and both buttons together, and the buttons get the
            // dimmed white30 tint.
            this.mboundView1.setEnabled(dataDisabledNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            this.pause.setEnabled(dataDisabledNot);
            this.play.setEnabled(dataDisabledNot);
            // api target 21
            if (getBuildSdkInt() >= 21) {

                    // Image tint lists need API level 21 or higher, so older devices keep the
                    // buttons' default tint.
                    this.pause.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataDisabledPauseColor));
                    this.play.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dataDisabledPlayColor));
            }
        }
        // The row listener never changes, so it is set only on a full reset.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataSubtitleGet);
            // The subtitle view is shown only when the subtitle value is non-null; an empty string
            // still shows it.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView3, dataSubtitleGetNotNull);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passes null when the handler is null, which clears the pause button's listener.
            this.pause.setOnClickListener(handlerOnPause);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Shows pause only when active and PLAYING and the progress bar only when active and
            // PREPARING. Play follows playShow, so at most one of pause and play is visible at a
            // time.
            fi.hs.android.common.databinding.BindingUtilsKt.viewInvisibleUnless(this.pause, anyPlayingStatus);
            fi.hs.android.common.databinding.BindingUtilsKt.viewInvisibleUnless(this.play, playShow);
            fi.hs.android.common.databinding.BindingUtilsKt.viewInvisibleUnless(this.progressBar, anyProgressStatus);
        }
    }
    /**
     * Reads mHandler and mData at click time, so a click uses the latest values even before a
     * rebind has run.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            fi.hs.android.audio.sections.SectionBindingHandler handler = mHandler;
            fi.hs.android.audio.sections.SectionData data = mData;

            // null checks
            boolean handlerNotNull = (handler) != (null);
            boolean dataNotNull = (data) != (null);
            // A click does nothing when either the handler or the data is unset.
            if (handlerNotNull && dataNotNull) {
                // handler.onPlay(data.ttsContent)
                handler.onPlay(callbackArg_0, data.getTtsContent());
            }
    }
    /**
     * Forwards pause clicks to whichever handler setValue stored most recently.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public fi.hs.android.audio.sections.SectionBindingHandler value;
        public OnClickListenerImpl setValue(fi.hs.android.audio.sections.SectionBindingHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the listener in the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is non-null here, because the listener is only installed when setValue
            // returned this.
            this.value.onPause(arg0); 
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
