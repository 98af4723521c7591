/*
 * Binds the article activity layout: its views and five included child layouts are taken from one
 * tag-mapped array, and values are pushed into them when a rebind runs. Setting the paywall
 * handler, or a child reporting a full change, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes the flags under the lock and runs only the branches whose bits are
 * set. Bit 0x80 marks a full invalidate and drives the one-time margin and colour setup. Each pass
 * ends by running pending bindings on every included child in a fixed order.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.ArticleSoftPaywallHandler;
import fi.hs.android.article.BR;
import fi.hs.android.article.NestedWebViewAppBarLayout;
import fi.hs.android.common.ScreenUtils;
import fi.hs.android.common.databinding.BindingUtilsKt;

public class ArticleActivityBindingImpl extends ArticleActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table for mapBindings with 11 entries: the root and views 1–3, five included
        // layouts at slots 4–8, and two id-only views at 9 and 10. Each setIncludes call names the
        // parent slot that hosts each include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"article_soft_paywall"},
            new int[] {5},
            new int[] {fi.hs.android.article.R.layout.article_soft_paywall});
        sIncludes.setIncludes(1, 
            new String[] {"article_activity_content"},
            new int[] {4},
            new int[] {fi.hs.android.article.R.layout.article_activity_content});
        // The back button, toolbar items and top-centre widget are all included inside the
        // RelativeLayout at slot 3.
        sIncludes.setIncludes(3, 
            new String[] {"article_back_button", "article_toolbar_items", "front_top_center_widget"},
            new int[] {6, 7, 8},
            new int[] {fi.hs.android.article.R.layout.article_back_button, fi.hs.android.article.R.layout.article_toolbar_items, fi.hs.android.article.R.layout.front_top_center_widget});
        // Views that have an id but no binding tag are found by id and placed after the tagged and
        // included slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.hs.android.article.R.id.toolbar, 9);
        sViewsWithIds.put(fi.hs.android.article.R.id.articleStatusBarBackground, 10);
    }
    /**
     * The RelativeLayout at slot 3 that hosts three includes; it is kept here only so its tag can
     * be cleared.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView3;

    /**
     * Maps the whole view tree once into an 11-slot array and passes it to the array constructor.
     */
    public ArticleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ArticleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, matching the five child-binding cases 0–4 that
        // onFieldChange dispatches. The casts follow the slot table: slot 0 is the coordinator
        // root, slot 1 the FrameLayout and slot 2 the app bar view.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[2]
            , (fi.hs.android.common.ui.StatusBarBackgroundView) bindings[10]
            , (fi.hs.android.article.databinding.ArticleBackButtonBinding) bindings[6]
            , (fi.hs.android.article.databinding.ArticleActivityContentBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (fi.hs.android.article.ui.TransparentStatusBarCoordinatorLayout) bindings[0]
            , (fi.hs.android.article.databinding.ArticleSoftPaywallBinding) bindings[5]
            , (fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (fi.hs.android.article.databinding.ArticleToolbarItemsBinding) bindings[7]
            );
        // Clears the tags that mapBindings used to find the plain views. Included layouts are
        // instead registered with setContainedBinding, so this binding becomes their container.
        this.appBarLayout.setTag(null);
        setContainedBinding(this.backButtonLayout);
        setContainedBinding(this.content);
        this.contentWrapper.setTag(null);
        this.layoutFrame.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.softPaywall);
        setContainedBinding(this.subscribeButtonLayout);
        setContainedBinding(this.toolbarItemLayout);
        setRootTag(root);
        // A full invalidate ends construction: it replaces the all-ones initial mDirtyFlags with
        // 0x80 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet the handler and widget-data branches still run,
                // because their masks 0xa0 and 0xc0 both contain 0x80. The children are
                // invalidated too, so the whole tree rebinds.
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
     * Reports pending work if this binding has any dirty bit or any included child does. It
     * returns at the first hit, so later children are not queried.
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
     * Accepts only the articleSoftPaywallHandlers id and returns false for any other id, so the
     * caller can tell the variable was not taken. A value of the wrong type fails the cast with
     * ClassCastException; null passes through.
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
        // The handler is stored before bit 0x20 is raised, so the executeBindings pass that picks
        // up the bit reads the new value.
        this.mArticleSoftPaywallHandlers = ArticleSoftPaywallHandlers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this property, then schedules the rebind that will consume bit
        // 0x20.
        notifyPropertyChanged(BR.articleSoftPaywallHandlers);
        super.requestRebind();
    }

    /**
     * Routes a change on observed local field 0–4 to the matching child handler; any other id
     * returns false.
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
     * Each child handler sets only its own bit (0x1 for content here), and only when the whole
     * child changed (BR._all); a single-property change returns false. executeBindings tests none
     * of bits 0x1–0x10, so these bits only keep hasPendingBindings true until the next pass clears
     * them.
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
        // The flags are copied and zeroed inside the lock, so a change made during this pass sets
        // fresh bits and starts another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every branch below uses the same values.
        fi.hs.android.article.ArticleSoftPaywallHandler mArticleSoftPaywallHandlers = this.mArticleSoftPaywallHandlers;
        fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData mSubscribeButtonData = this.mSubscribeButtonData;

        // One-time layout setup on a full invalidate. The app bar is pushed down by the status bar
        // height, and the content wrapper is pulled up by the top bar height and given a bottom
        // margin of the status bar height. For example, a 24 px status bar and a 56 px top bar
        // give the wrapper margins of -56 top and 24 bottom.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingUtilsKt.setLayoutMarginTop((NestedWebViewAppBarLayout) this.appBarLayout, ScreenUtils.getStatusBarHeight(getRoot().getContext()));
            this.backButtonLayout.setColor(ViewDataBinding.getColorFromResource(getRoot(), fi.hs.android.article.R.color.white));
            BindingUtilsKt.setLayoutMarginTop(this.contentWrapper, -ScreenUtils.topBarHeight(getRoot().getContext()));
            BindingUtilsKt.setLayoutMarginBottom(this.contentWrapper, ScreenUtils.getStatusBarHeight(getRoot().getContext()));
        }
        // 0xa0 is 0x80 | 0x20, so this runs on a full invalidate or after
        // setArticleSoftPaywallHandlers: flags 0x20 & 0xa0 = 0x20, which is non-zero.
        if ((dirtyFlags & 0xa0L) != 0) {
                this.softPaywall.setHandlers(mArticleSoftPaywallHandlers);
        }
        // 0xc0 is 0x80 | 0x40, so the widget data is pushed on a full invalidate or when the
        // subscribeButtonData bit is set.
        if ((dirtyFlags & 0xc0L) != 0) {
                this.subscribeButtonLayout.setData(mSubscribeButtonData);
        }
        // Children rebind only after their inputs above are set, so they show the handler and data
        // assigned in this same pass.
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
