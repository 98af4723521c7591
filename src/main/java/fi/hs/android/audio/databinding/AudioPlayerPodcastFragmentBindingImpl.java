/*
 * Binds a podcast fragment layout from plain string variables. The title and body text go to two
 * text views, and the picture URL both sets its container's visibility and is loaded into an image
 * through the binding component's PictureLoader. An error message, when non-null, swaps the
 * scrollable content for a message view. There are no observable fields, so only setters mark
 * dirty bits; executeBindings reads and clears them and updates the views tied to each set bit.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.audio.BR;

public class AudioPlayerPodcastFragmentBindingImpl extends AudioPlayerPodcastFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone; every bound view is
        // reached through its binding slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public AudioPlayerPodcastFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array indexed by binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AudioPlayerPodcastFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved; slot 2 is the scroll view the superclass keeps as
        // content.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            );
        // executeBindings asks the binding component for a PictureLoader, so a component must be
        // supplied; this check fails during construction instead of at the first picture bind.
        ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask below (0x12, 0x14, 0x11, 0x18), so a full invalidate
                // refreshes every view.
                mDirtyFlags = 0x10L;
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
    public void setTitle(@Nullable java.lang.String Title) {
        // Title marks 0x1, picture URL 0x4 and text 0x8; error message owns 0x2.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setPictureUrl(@Nullable java.lang.String PictureUrl) {
        this.mPictureUrl = PictureUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pictureUrl);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes title, pictureUrl and text by BR id; errorMessage is not among them, and any
        // unmatched id returns false.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.pictureUrl == variableId) {
            setPictureUrl((java.lang.String) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so this always returns false.
        switch (localFieldId) {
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
        java.lang.String title = mTitle;
        // mErrorMessage is read here even though no setter for it appears in this class.
        java.lang.String errorMessage = mErrorMessage;
        java.lang.String pictureUrl = mPictureUrl;
        java.lang.String text = mText;
        boolean errorMessageIsNull = false;
        boolean errorMessageIsNotNull = false;
        boolean pictureUrlIsNotNull = false;

        // Both flags are computed together, so the content and the message view always get
        // opposite values. Example: a null message shows the content and hides the message view,
        // and any non-null message does the reverse.
        if ((dirtyFlags & 0x12L) != 0) {
                // read errorMessage != null
                errorMessageIsNotNull = ((errorMessage) != (null));
                // read errorMessage == null
                errorMessageIsNull = ((errorMessage) == (null));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read pictureUrl != null
                pictureUrlIsNotNull = ((pictureUrl) != (null));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The message view is given the message text as well as its visibility, so a null
            // message also clears the old text.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.content, errorMessageIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, errorMessage);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView1, errorMessageIsNotNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null URL hides the container and is still passed to the loader; the third argument
            // is always null here.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView3, pictureUrlIsNotNull);
            fi.hs.android.common.databinding.PictureLoader pictureLoader = this.mBindingComponent.getPictureLoader();
            pictureLoader.updateImageUrl(this.mboundView4, pictureUrl, null);
        }
        // 0x11 means the title or a full rebind; 0x18 means the text or a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): errorMessage
        flag 2 (0x4L): pictureUrl
        flag 3 (0x8L): text
        flag 4 (0x10L): null
    flag mapping end*/
}
