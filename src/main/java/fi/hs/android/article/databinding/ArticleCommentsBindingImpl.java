/*
 * Binds the article comments block: a title, a subtitle and a button label, each obtained from the
 * data object using the root view's Context, plus a visibility flag for the whole layout. Each of
 * these four values is an observable kept in its own slot 0 to 3 with its own dirty bit, so a
 * change to one field refreshes only its own view. setData sets bit 0x10 and invalidateAll sets
 * bit 0x20. Both bits fall in every mask, so either one refreshes all four views.
 */
package fi.hs.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.BR;
import fi.hs.android.article.delegate.ArticleCommentsDelegate;

public class ArticleCommentsBindingImpl extends ArticleCommentsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView1;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView2;

    public ArticleCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ArticleCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: subtitle, visibility, title and button text, in
        // that order.
        super(bindingComponent, root, 4
            , (com.fenravo.snap.button.SnapButton) bindings[3]
            );
        // With no id table, every view here is located by mapBindings through its tag, which is
        // then cleared.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; it lies inside all four masks in executeBindings.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ArticleCommentsDelegate.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ArticleCommentsDelegate.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateRegistration, not a bit. Slot n maps to bit
        // 1 << n, so slot 3 maps to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSubtitleContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataVisibilityField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataTitleContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataButtonTextContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataSubtitleContext(androidx.databinding.ObservableField<java.lang.String> DataSubtitleContext, int fieldId) {
        // Only a whole-object notification marks the subtitle dirty. Other field ids return false,
        // so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same pattern as the subtitle handler, with bit 0x2 for the visibility flag.
     */
    public final boolean onChangeDataVisibilityField(androidx.databinding.ObservableBoolean DataVisibilityField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeDataTitleContext(androidx.databinding.ObservableField<java.lang.String> DataTitleContext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeDataButtonTextContext(androidx.databinding.ObservableField<java.lang.String> DataButtonTextContext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes that arrive during the pass set bits again
        // and are handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonTextContextGet = null;
        boolean visibilityFieldGet = false;
        java.lang.String titleContextGet = null;
        java.lang.String subtitleContextGet = null;
        androidx.databinding.ObservableField<java.lang.String> buttonTextContext = null;
        fi.hs.android.article.delegate.ArticleCommentsDelegate.Data data = mData;
        androidx.databinding.ObservableField<java.lang.String> subtitleContext = null;
        androidx.databinding.ObservableField<java.lang.String> titleContext = null;
        androidx.databinding.ObservableBoolean visibilityField = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x31 means a full refresh, new data or a changed subtitle. Example: after only
            // the subtitle observable fires, dirtyFlags is 0x1 and this block runs. Since 0x1 &
            // 0x32, 0x1 & 0x34 and 0x1 & 0x38 are all zero, the other three fields are neither
            // read nor rebound.
            if ((dirtyFlags & 0x31L) != 0) {

                // subtitle(...) is called again on each pass that carries one of these bits, and
                // the observable it returns replaces whatever slot 0 held.
                if (data != null) {
                    // read data.subtitle(getRoot().getContext())
                    subtitleContext = data.subtitle(getRoot().getContext());
                }
                // With null data the slot is registered with null, which removes the listener from
                // the earlier subtitle field, and the text becomes null.
                updateRegistration(0, subtitleContext);

                if (subtitleContext != null) {
                    // read data.subtitle(getRoot().getContext()).get()
                    subtitleContextGet = subtitleContext.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (data != null) {
                    // read data.visibilityField
                    visibilityField = data.getVisibilityField();
                }
                updateRegistration(1, visibilityField);

                // With no visibility field the flag stays false.
                if (visibilityField != null) {
                    // read data.visibilityField.get()
                    visibilityFieldGet = visibilityField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (data != null) {
                    // read data.title(getRoot().getContext())
                    titleContext = data.title(getRoot().getContext());
                }
                updateRegistration(2, titleContext);

                if (titleContext != null) {
                    // read data.title(getRoot().getContext()).get()
                    titleContextGet = titleContext.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (data != null) {
                    // read data.buttonText(getRoot().getContext())
                    buttonTextContext = data.buttonText(getRoot().getContext());
                }
                updateRegistration(3, buttonTextContext);

                if (buttonTextContext != null) {
                    // read data.buttonText(getRoot().getContext()).get()
                    buttonTextContextGet = buttonTextContext.get();
                }
            }
        }
        // View updates use the same masks as the reads above, so each view is touched only when
        // its own value was recomputed.
        if ((dirtyFlags & 0x38L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.button, buttonTextContextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The visibility flag is applied to the root layout rather than to a single child.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, visibilityFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView1, titleContextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView2, subtitleContextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.subtitleContext
        flag 1 (0x2L): data.visibilityField
        flag 2 (0x4L): data.titleContext
        flag 3 (0x8L): data.buttonTextContext
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
