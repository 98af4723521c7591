/*
 * Binds an article head's date line: a FrameLayout root holding one text view whose text is the
 * formatted date and whose gravity depends on the article's layout model. Each setter stores its
 * variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the view properties whose inputs changed. Bit
 * 0x1 marks the date, 0x2 the article and 0x4 a full invalidation, so both gravity and text are
 * written on the first pass after construction.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;

@SuppressWarnings("unchecked")
public class ArticleHeadDateBindingImpl extends ArticleHeadDateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView mboundView1;

    /**
     * Starts with every bit set, then the constructor replaces it with 0x4 through invalidateAll;
     * every read and write in this class happens inside a synchronized block.
     */
    public long mDirtyFlags = -1L;

    public ArticleHeadDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root FrameLayout and index 1 the text view; no
        // includes or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleHeadDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no observable objects, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full bind; without it the views would keep their layout defaults until
        // a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x4, a bit that both the gravity mask
                // 0x6 and the text mask 0x5 include, so the next pass rewrites gravity and text.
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

    /**
     * Dispatches a generic variable id to the typed setter and returns false for ids this layout
     * does not declare, leaving state unchanged; a value of the wrong type fails with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.formattedDate == variableId) {
            setFormattedDate((java.lang.String) variable);
        }
        else if (BR.article == variableId) {
            setArticle((fi.hs.android.common.api.model.Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormattedDate(@Nullable java.lang.String FormattedDate) {
        this.mFormattedDate = FormattedDate;
        synchronized(this) {
            // Only the text mask 0x5 contains this bit, so a date change rewrites the text but
            // leaves gravity alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.formattedDate);
        super.requestRebind();
    }
    public void setArticle(@Nullable fi.hs.android.common.api.model.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            // Only the gravity mask 0x6 contains this bit, so a new article changes gravity but
            // not the date text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.article);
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
            // Snapshot and clear happen in one locked step, so a setter running during the bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formattedDate = mFormattedDate;
        fi.hs.android.common.api.model.Article article = mArticle;
        fi.hs.android.common.api.model.Article.LayoutModel articleLayoutModel = null;
        boolean articleIsTitleTop = false;
        boolean isXXL = false;
        int dateViewGravityEnd = 0;

        if ((dirtyFlags & 0x6L) != 0) {


            if (article != null) {
                // read article.layoutModel
                articleLayoutModel = article.getLayoutModel();
            }
            // A null article leaves the layout model null, so this check is false and, since null
            // is not XXL either, gravity falls to START.
            articleIsTitleTop = articleLayoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP;
            if((dirtyFlags & 0x6L) != 0) {
                if(articleIsTitleTop) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        // Bit 0x20 means the title-top check failed, so the XXL check below is
                        // still needed; when title-top is true the OR is already decided and that
                        // check is skipped.
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                isXXL = articleLayoutModel == fi.hs.android.common.api.model.Article.LayoutModel.ARTICLE_LAYOUT_XXL;
        }

        if ((dirtyFlags & 0x6L) != 0) {

                    // read articleIsTitleTop || isXXL
                    isXXL = articleIsTitleTop || isXXL;
            if((dirtyFlags & 0x6L) != 0) {
                if(isXXL) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isXXL ? Gravity.CENTER : Gravity.START
                dateViewGravityEnd = isXXL ? android.view.Gravity.CENTER : android.view.Gravity.START;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setGravity(dateViewGravityEnd);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, formattedDate);
        }
    }
}
