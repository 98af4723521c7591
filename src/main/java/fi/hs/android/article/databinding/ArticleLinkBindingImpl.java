/*
 * Binds a link row: a Link object supplies a story logo, separator and main header for a
 * three-part text view, a diamond icon, a section name, a formatted date and a picture. setLink or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind, and executeBindings reads every
 * value from the link once and pushes them all to the views. The picture goes through a
 * PictureLoader obtained from the DataBindingComponent, so this binding needs a component that
 * provides one. Bit 0x1 is the link and 0x2 a full invalidation.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;

public class ArticleLinkBindingImpl extends ArticleLinkBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // textContent has no binding expression but gets slot 6 so the base class can hold it,
        // found by its id.
        sViewsWithIds.put(R.id.textContent, 6);
    }
    // views
    @NonNull
    public final fi.hs.android.common.ui.textviews.MultiAppearanceTextView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView4;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView5;

    public ArticleLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are tagged views and 6 is textContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ArticleLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 6 go to the base class as container, picture and textContent, slots 2 to
        // 5 are held here, and the 0 means no observable slots.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Fails at construction when no DataBindingComponent was passed, rather than at the first
        // bind where getPictureLoader is called.
        ensureBindingComponentIsNotNull(fi.hs.android.common.databinding.PictureLoader.class);
        this.container.setTag(null);
        this.mboundView2 = (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.picture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still falls inside the 0x3 mask, so the first pass sets every view.
                mDirtyFlags = 0x2L;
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
        // Only the link id is accepted; other ids return false.
        if (fi.hs.android.article.BR.link == variableId) {
            setLink((fi.hs.android.common.api.model.Link) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setLink(@Nullable fi.hs.android.common.api.model.Link Link) {
        this.mLink = Link;
        synchronized(this) {
            // OR-ing keeps a pending full invalidation when the link is set before the rebind
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.link);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean linkShowDiamond = false;
        java.lang.String textTitleSeparator = null;
        java.lang.String linkStoryLogo = null;
        boolean isLinkStoryLogoEmpty = false;
        java.lang.String linkFormattedDate = null;
        fi.hs.android.common.api.model.Link link = mLink;
        java.lang.String linkSectionName = null;
        java.lang.String linkMainHeader = null;
        fi.hs.android.common.api.model.BoaPicture linkPicture = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null link every value stays null or false: the text setters and the
                // picture loader get null and the diamond gets false.
                if (link != null) {
                    // read link.getFormattedDate(getRoot().getContext())
                    linkFormattedDate = link.getFormattedDate(getRoot().getContext());
                    // read link.storyLogo
                    linkStoryLogo = link.getStoryLogo();
                    // read link.mainHeader
                    linkMainHeader = link.getMainHeader();
                    // read link.picture
                    linkPicture = link.getPicture();
                    // read link.sectionName
                    linkSectionName = link.getSectionName();
                    // read link.showDiamond
                    linkShowDiamond = link.getShowDiamond();
                }

                // read TextUtils.isEmpty(link.storyLogo)
                isLinkStoryLogoEmpty = android.text.TextUtils.isEmpty(linkStoryLogo);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isLinkStoryLogoEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // the separator is shown only after a story logo
                textTitleSeparator = isLinkStoryLogoEmpty ? "" : mboundView2.getResources().getString(R.string.article_link_title_separator);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a logo gives the logo, the separator string resource and the header; an
            // empty or null logo gives an empty separator, so nothing stands before the header.
            this.mboundView2.setText1(linkStoryLogo);
            this.mboundView2.setText2(textTitleSeparator);
            this.mboundView2.setText3(linkMainHeader);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView3, linkShowDiamond);
            // The section name goes through textOrGone, and the date through the standard
            // TextViewBindingAdapter.setText.
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.mboundView4, linkSectionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, linkFormattedDate);
            // Relies on the component that the constructor check required.
            mBindingComponent.getPictureLoader().loadPicture(this.picture, linkPicture);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a Link are not seen; only a new
        // setLink call or invalidateAll rebinds.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
