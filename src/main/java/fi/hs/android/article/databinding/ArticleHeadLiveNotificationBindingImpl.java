/*
 * Binds the live-notification strip of an article head: a CustomStateLinearLayout root shown only
 * for a live article with a non-empty live title, and a text view holding that title.
 * setLiveArticle stores the model, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the flags under the lock, then rewrites both views
 * when either bit is set.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;

@SuppressWarnings("unchecked")
public class ArticleHeadLiveNotificationBindingImpl extends ArticleHeadLiveNotificationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView1;

    public long mDirtyFlags = -1L;

    public ArticleHeadLiveNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleHeadLiveNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so changes inside a LiveArticle reach the views only through
        // setLiveArticle or invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave state unchanged.
        if (BR.liveArticle == variableId) {
            setLiveArticle((fi.hs.android.common.api.model.LiveArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveArticle(@Nullable fi.hs.android.common.api.model.LiveArticle LiveArticle) {
        this.mLiveArticle = LiveArticle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveArticle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.LiveArticle liveArticle = mLiveArticle;
        java.lang.String liveArticleLiveTitle = null;
        boolean liveArticleIsLive = false;
        boolean liveArticleLiveTitleEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null liveArticle leaves isLive false and the title null, so the strip is hidden
            // and its text is cleared.
            if (liveArticle != null) {
                // read liveArticle.isLive
                liveArticleIsLive = liveArticle.isLive();
                // read liveArticle.liveTitle
                liveArticleLiveTitle = liveArticle.getLiveTitle();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(liveArticleIsLive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        // Bit 0x8 records that the article is live, and only then is the title
                        // tested, since a non-live article is hidden whatever its title.
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read !TextUtils.isEmpty(liveArticle.liveTitle)
                liveArticleLiveTitleEmpty = !android.text.TextUtils.isEmpty(liveArticleLiveTitle);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                    // read liveArticle.isLive && !TextUtils.isEmpty(liveArticle.liveTitle)
                    liveArticleLiveTitleEmpty = liveArticleIsLive && liveArticleLiveTitleEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, liveArticleLiveTitleEmpty);
            // The title is written even when the strip is hidden, so the text view always matches
            // the current model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, liveArticleLiveTitle);
        }
    }
}
