/*
 * Binds the smallest-width-600dp variant of the article activity layout. Here the root frame holds
 * the content and paywall includes directly, and there is no content wrapper or coordinator view.
 * Views and five child bindings come from one 10-slot tag-mapped array. Setting the paywall
 * handler, or a child reporting a full change, raises bits in mDirtyFlags and requests a rebind.
 * executeBindings takes the flags under the lock, applies the branches gated by 0x80 (full
 * invalidate), 0xa0 and 0xc0, and then runs each included child's pending bindings in a fixed
 * order.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import fi.hs.android.article.ArticleSoftPaywallHandler;
import fi.hs.android.article.BR;
import fi.hs.android.common.ScreenUtils;
import fi.hs.android.common.databinding.BindingUtilsKt;

public class ArticleActivityBindingSw600dpImpl extends ArticleActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table for mapBindings: root at 0, app bar view at 1, RelativeLayout at 2, five
        // includes at 3–7, and the id-only toolbar and status bar background at 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Content and soft paywall are included straight under the root, at slot 0, and land in
        // slots 3 and 4.
        sIncludes.setIncludes(0, 
            new String[] {"article_activity_content", "article_soft_paywall"},
            new int[] {3, 4},
            new int[] {fi.hs.android.article.R.layout.article_activity_content, fi.hs.android.article.R.layout.article_soft_paywall});
        // The back button, toolbar items and top-centre widget are included inside the
        // RelativeLayout at slot 2.
        sIncludes.setIncludes(2, 
            new String[] {"article_back_button", "article_toolbar_items", "front_top_center_widget"},
            new int[] {5, 6, 7},
            new int[] {fi.hs.android.article.R.layout.article_back_button, fi.hs.android.article.R.layout.article_toolbar_items, fi.hs.android.article.R.layout.front_top_center_widget});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.hs.android.article.R.id.toolbar, 8);
        sViewsWithIds.put(fi.hs.android.article.R.id.articleStatusBarBackground, 9);
    }
    /**
     * The root frame is kept in its own field, because this layout fills the parent's FrameLayout
     * and coordinator arguments with null.
     */
    @Nullable
    public final fi.hs.android.article.ui.TransparentStatusBarFrameLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    /**
     * Maps the view tree once into a 10-slot array and passes it to the array constructor.
     */
    public ArticleActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ArticleActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout and coordinator arguments are null because this layout has neither view,
        // so those parent fields are null for this binding. The 5 local fields match onFieldChange
        // cases 0–4.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[1]
            , (fi.hs.android.common.ui.StatusBarBackgroundView) bindings[9]
            , (fi.hs.android.article.databinding.ArticleBackButtonBinding) bindings[5]
            , (fi.hs.android.article.databinding.ArticleActivityContentBinding) bindings[3]
            , (android.widget.FrameLayout) null
            , (fi.hs.android.article.ui.TransparentStatusBarCoordinatorLayout) null
            , (fi.hs.android.article.databinding.ArticleSoftPaywallBinding) bindings[4]
            , (fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (fi.hs.android.article.databinding.ArticleToolbarItemsBinding) bindings[6]
            );
        // Plain views have their mapping tags cleared, and each include is registered with
        // setContainedBinding so this binding becomes its container.
        this.appBarLayout.setTag(null);
        setContainedBinding(this.backButtonLayout);
        setContainedBinding(this.content);
        this.mboundView0 = (fi.hs.android.article.ui.TransparentStatusBarFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.softPaywall);
        setContainedBinding(this.subscribeButtonLayout);
        setContainedBinding(this.toolbarItemLayout);
        setRootTag(root);
        // The closing invalidate swaps the all-ones initial flags for 0x80 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone still drives the handler and widget-data branches, because masks
                // 0xa0 and 0xc0 contain it. The children are invalidated as well.
                mDirtyFlags = 0x80L;
        }
        content.invalidateAll();
        softPaywall.invalidateAll();
        backButtonLayout.invalidateAll();
        toolbarItemLayout.invalidateAll();
        subscribeButtonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True as soon as this binding or any one child has pending work; the remaining children are
     * skipped.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (softPaywall.hasPendingBindings()) {
            return true;
        }
        if (backButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarItemLayout.hasPendingBindings()) {
            return true;
        }
        if (subscribeButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only the articleSoftPaywallHandlers id is taken; other ids return false. A wrong type fails
     * the cast, while null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (fi.hs.android.article.BR.articleSoftPaywallHandlers == variableId) {
            setArticleSoftPaywallHandlers((ArticleSoftPaywallHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setArticleSoftPaywallHandlers(@Nullable ArticleSoftPaywallHandler ArticleSoftPaywallHandlers) {
        // The value is written before bit 0x20 is raised, so the pass that sees the bit reads this
        // handler.
        this.mArticleSoftPaywallHandlers = ArticleSoftPaywallHandlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers are notified first, then a rebind is scheduled to consume bit 0x20.
        notifyPropertyChanged(BR.articleSoftPaywallHandlers);
        super.requestRebind();
    }

    /**
     * Local fields 0–4 map to the five child handlers; other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((fi.hs.android.article.databinding.ArticleActivityContentBinding) object, fieldId);
            case 1 :
                return onChangeToolbarItemLayout((fi.hs.android.article.databinding.ArticleToolbarItemsBinding) object, fieldId);
            case 2 :
                return onChangeSubscribeButtonLayout((fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding) object, fieldId);
            case 3 :
                return onChangeSoftPaywall((fi.hs.android.article.databinding.ArticleSoftPaywallBinding) object, fieldId);
            case 4 :
                return onChangeBackButtonLayout((fi.hs.android.article.databinding.ArticleBackButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A child sets its bit (0x1 here for content) only on a whole-object change (BR._all). No
     * branch in executeBindings tests bits 0x1–0x10; they only keep hasPendingBindings true until
     * cleared.
     */
    public final boolean onChangeContent(fi.hs.android.article.databinding.ArticleActivityContentBinding ContentLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarItemLayout(fi.hs.android.article.databinding.ArticleToolbarItemsBinding ToolbarItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubscribeButtonLayout(fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding SubscribeButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSoftPaywall(fi.hs.android.article.databinding.ArticleSoftPaywallBinding SoftPaywall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackButtonLayout(fi.hs.android.article.databinding.ArticleBackButtonBinding BackButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags under the lock means changes made mid-pass set new bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of each field keeps the branches below consistent.
        fi.hs.android.article.ArticleSoftPaywallHandler mArticleSoftPaywallHandlers = this.mArticleSoftPaywallHandlers;
        fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData mSubscribeButtonData = this.mSubscribeButtonData;

        // On a full invalidate only: the app bar is offset by the status bar height, the back
        // button gets the white colour resource, and the top-centre widget gets the white15
        // background. These rerun only when bit 0x80 is set again.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingUtilsKt.setLayoutMarginTop((AppBarLayout) this.appBarLayout, ScreenUtils.getStatusBarHeight(getRoot().getContext()));
            this.backButtonLayout.setColor(ViewDataBinding.getColorFromResource(getRoot(), fi.hs.android.article.R.color.white));
            this.subscribeButtonLayout.setBackgroundColor(ViewDataBinding.getColorFromResource(getRoot(), fi.hs.android.article.R.color.white15));
        }
        // Mask 0xa0 (0x80 | 0x20) fires on a full invalidate or a new paywall handler.
        if ((dirtyFlags & 0xa0L) != 0) {
                this.softPaywall.setHandlers(mArticleSoftPaywallHandlers);
        }
        // Mask 0xc0 (0x80 | 0x40) fires on a full invalidate or when the subscribeButtonData bit
        // is set.
        if ((dirtyFlags & 0xc0L) != 0) {
                this.subscribeButtonLayout.setData(mSubscribeButtonData);
        }
        // Children rebind after their inputs are assigned above, in a fixed order.
        executeBindingsOn(content);
        executeBindingsOn(softPaywall);
        executeBindingsOn(backButtonLayout);
        executeBindingsOn(toolbarItemLayout);
        executeBindingsOn(subscribeButtonLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): toolbarItemLayout
        flag 2 (0x4L): subscribeButtonLayout
        flag 3 (0x8L): softPaywall
        flag 4 (0x10L): backButtonLayout
        flag 5 (0x20L): articleSoftPaywallHandlers
        flag 6 (0x40L): subscribeButtonData
        flag 7 (0x80L): null
    flag mapping end*/
}
