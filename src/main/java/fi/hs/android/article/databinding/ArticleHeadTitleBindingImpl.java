/*
 * Binds a title layout whose CustomStateFrameLayout root includes the article_component_title
 * layout, and forwards the Article variable to that nested binding. setArticle and invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings hands the article down and then
 * runs the nested binding's own pass, so both update in one step. Bit 0x1 is the article and 0x2 a
 * full invalidation.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;

public class ArticleHeadTitleBindingImpl extends ArticleHeadTitleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the two binding slots; setIncludes places the included title layout, bound
        // into slot 1, under the root view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"article_component_title"},
            new int[] {1},
            new int[] {R.layout.article_component_title});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final fi.hs.android.article.databinding.ArticleComponentTitleBinding mboundView0;
    @NonNull
    public final fi.hs.android.common.ui.CustomStateFrameLayout mboundView01;

    public ArticleHeadTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArticleHeadTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (fi.hs.android.article.databinding.ArticleComponentTitleBinding) bindings[1];
        // Registering the nested binding as contained routes the rebinds it asks for through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (fi.hs.android.common.ui.CustomStateFrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so a full refresh also covers the included title.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending when only the nested binding has some, for example after one of its
        // own setters ran.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (fi.hs.android.article.BR.article == variableId) {
            setArticle((fi.hs.android.common.api.model.Article) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setArticle(@Nullable fi.hs.android.common.api.model.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.common.api.model.Article article = mArticle;
        // Either the article bit or a full invalidation passes the article on; a null article is
        // passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setArticle(article);
        }
        // Runs the nested binding's pending work now, on every pass, instead of waiting for its
        // own scheduled rebind.
        executeBindingsOn(mboundView0);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
