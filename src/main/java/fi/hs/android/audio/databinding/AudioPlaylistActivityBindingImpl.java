/*
 * Shows the name of the current TTS content from an AudioServiceStatus in the title TextView of
 * the playlist activity layout. setStatus, or setVariable with BR.status, stores the status, sets
 * a dirty bit and asks for a rebind. executeBindings later reads and clears mDirtyFlags under the
 * object lock, then walks status, its content observable field and the content's name. While a
 * status is bound, changes to that observable field reach onFieldChange, which marks bit 0x1 so
 * the next pass refreshes the title.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.audio.BR;
import fi.hs.android.audio.R;

public class AudioPlaylistActivityBindingImpl extends AudioPlaylistActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 2 to 4 of the five-slot
        // bindings array passed to mapBindings; slot 0 is the root LinearLayout and slot 1 is the
        // text view handed to the superclass.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.changePlaylist, 3);
        sViewsWithIds.put(R.id.fragment, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AudioPlaylistActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AudioPlaylistActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local ids this binding can watch; it matches the
        // single id 0 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings sets the
        // title even if no status is ever supplied; the title then gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 is the full-refresh bit and lies inside the 0x7
                // mask tested in executeBindings, so the next pass recomputes the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the status variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.status == variableId) {
            setStatus((fi.hs.android.common.api.audio.AudioServiceStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus Status) {
        // Only the flag update is guarded by the lock; the field is read again as a local snapshot
        // at the start of executeBindings.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is only ever registered with the status content field in
                // executeBindings, so the unchecked cast matches what was registered.
                return onChangeStatusContentObservableField((androidx.databinding.ObservableField<fi.hs.android.common.api.audio.TtsContent>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatusContentObservableField(androidx.databinding.ObservableField<fi.hs.android.common.api.audio.TtsContent> StatusContentObservable, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which tells the
            // framework to schedule a rebind; any other field id returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and clearing in one locked step means a setter running after this point sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        fi.hs.android.common.api.audio.AudioServiceStatus status = mStatus;
        java.lang.String statusContentName = null;

        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableField<fi.hs.android.common.api.audio.TtsContent> statusContentObservableField = null;
                fi.hs.android.common.api.audio.TtsContent statusContent = null;

                if (status != null) {
                    // read status.contentObservableField
                    statusContentObservableField = status.getContentObservableField();
                }
                // Points watch slot 0 at the current status's field, or clears it when status is
                // null, so a replaced status's old field no longer triggers rebinds.
                updateRegistration(0, statusContentObservableField);

                if (statusContentObservableField != null) {
                    // read status.contentObservableField.get()
                    statusContent = statusContentObservableField.get();
                }
                // A null at any step of status, field or content leaves statusContentName null, so
                // the title is cleared rather than throwing.
                if (statusContent != null) {
                    // read status.content.name
                    statusContentName = statusContent.getName();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, statusContentName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status.contentObservableField
        flag 1 (0x2L): status
        flag 2 (0x4L): null
    flag mapping end*/
}
