/*
 * Binds the article view of the audio player: an error message and, from an observable current
 * article, its department, paywall icon, main picture, header, ingress and formatted date.
 * currentArticle is registered as observed field 0, so a set() on that ObservableField comes back
 * through onFieldChange and marks bit 0x1, just as setCurrentArticle does; setErrorMessage marks
 * 0x2. executeBindings reads and clears the bits, then runs the error block when 0x2 or the
 * full-rebind bit 0x4 is set, and the article block when 0x1 or 0x4 is set. Pictures are loaded
 * through the binding component's PictureLoader.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.hs.android.audio.BR;
import fi.hs.android.audio.R;

public class AudioPlayerArticleFragmentBindingImpl extends AudioPlayerArticleFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only the texts view is found by id, in slot 10, and slots 0 to 9
        // are filled from view tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texts, 10);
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

    public AudioPlayerArticleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AudioPlayerArticleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one, id 0, is currentArticle.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // A binding component must be present, because executeBindings calls getPictureLoader on
        // it.
        ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        // Clears the tags used to find these views.
        this.content.setTag(null);
        this.department.setTag(null);
        this.hardpaywallIcon.setTag(null);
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
        this.time.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: the full-rebind bit 0x4 covers the article and error bits.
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

    public void setCurrentArticle(@Nullable androidx.databinding.ObservableField<fi.hs.android.common.api.model.Article> CurrentArticle) {
        // Moves the change listener for local field 0 onto this field, so later set() calls on it
        // reach onChangeCurrentArticle.
        updateRegistration(0, CurrentArticle);
        this.mCurrentArticle = CurrentArticle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentArticle);
        super.requestRebind();
    }
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        // A plain String is not observed; only this setter marks bit 0x2.
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorMessage);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.currentArticle == variableId) {
            setCurrentArticle((androidx.databinding.ObservableField<fi.hs.android.common.api.model.Article>) variable);
        }
        else if (BR.errorMessage == variableId) {
            setErrorMessage((java.lang.String) variable);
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
                return onChangeCurrentArticle((androidx.databinding.ObservableField<fi.hs.android.common.api.model.Article>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCurrentArticle(androidx.databinding.ObservableField<fi.hs.android.common.api.model.Article> CurrentArticle, int fieldId) {
        // Only BR._all marks the article dirty; other field ids return false.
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
            // Copy and clear under the lock, so a setter that runs mid-pass sets bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<fi.hs.android.common.api.model.Article> currentArticle = mCurrentArticle;
        java.lang.String articleTime = null;
        java.lang.String errorMessage = mErrorMessage;
        fi.hs.android.common.api.model.BoaPicture mainPicture = null;
        java.lang.String departmentName = null;
        java.lang.String mainHeader = null;
        java.lang.String ingress = null;
        boolean showPaywallIcon = false;
        boolean mainPictureIsNotNull = false;
        boolean errorMessageIsNotNull = false;
        boolean errorMessageNull = false;
        fi.hs.android.common.api.model.Article article = null;

        // Mask 0x6 is the error bit (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                    // read errorMessage != null
                    errorMessageIsNotNull = (errorMessage) != (null);
                    // read errorMessage == null
                    errorMessageNull = (errorMessage) == (null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                    // read currentArticle.get()
                    if (currentArticle != null) {
                        article = currentArticle.get();
                    }
                    // Without an article the date stays 0 and is still passed to the formatter, so
                    // the time view shows whatever 0 formats to.
                    long date = 0L;
                    if (article != null) {
                        date = article.getDate();
                        mainPicture = article.getMainPicture();
                        mainHeader = article.getMainHeader();
                        showPaywallIcon = article.getShowPaywall();
                        departmentName = article.getSectionTitle();
                        ingress = article.getIngress();
                    }
                    articleTime = fi.hs.android.database.DatabaseUtils.formattedArticleDate(getRoot().getContext(), date);
                    // Controls whether the picture container is shown.
                    mainPictureIsNotNull = mainPicture != null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Exactly one of the two is visible: the content when there is no error, and the error
            // text when there is one.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.content, errorMessageNull);
            TextViewBindingAdapter.setText(this.mboundView1, errorMessage);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView1, errorMessageIsNotNull);
        }
        // Example: after setErrorMessage alone the flags are 0x2, so 0x2 & 0x5 = 0 and this
        // article block is skipped while the error block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.department, departmentName);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.hardpaywallIcon, showPaywallIcon);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView3, mainPictureIsNotNull);
            // loadPicture is called even when mainPicture is null; the container mboundView3 is
            // hidden in that case.
            this.mBindingComponent.getPictureLoader().loadPicture(this.mboundView4, mainPicture);
            TextViewBindingAdapter.setText(this.mboundView5, mainHeader);
            TextViewBindingAdapter.setText(this.mboundView6, ingress);
            TextViewBindingAdapter.setText(this.time, articleTime);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: currentArticle
        0x2L: errorMessage
        0x4L: full rebind
    */
}
