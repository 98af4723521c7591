/*
 * Binds the audio player activity layout: a root LinearLayout whose child mboundView1 holds two
 * included layouts, a subscribe button widget and toolbar items, alongside a toolbar, a back
 * button and a fragment container found by id. Setters store values and set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and applies only the values whose
 * bits are set, then runs the pending bindings of both included layouts. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to the two includes, which keeps them
 * in step with this binding.
 */
package fi.hs.android.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.audio.BR;
import fi.hs.android.audio.R;

public class AudioPlayerActivityBindingImpl extends AudioPlayerActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the two layouts included under slot 1 go into slots 2 and 3,
        // matched by the include tags given here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"front_top_center_widget", "article_toolbar_items"},
            new int[] {2, 3},
            new int[] {fi.hs.android.fronttopcenterwidget.R.layout.front_top_center_widget,
                fi.hs.android.article.R.layout.article_toolbar_items});
        // Views found by id rather than by tag land in slots 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.fragment, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public AudioPlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 7-slot array that the other
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AudioPlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields; ids 0 and 1 are the cases handled in
        // onFieldChange. Each slot is cast to the type the layout puts there, so a layout that
        // disagrees fails with ClassCastException here.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (fi.hs.android.article.databinding.ArticleToolbarItemsBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each included binding as contained in this one.
        setContainedBinding(this.subscribeButtonLayout);
        setContainedBinding(this.toolbarItemLayout);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the full-rebind bit 0x10 covers every other bit, so
                // the others are dropped.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too; otherwise their own views would keep stale values
        // after a full rebind here.
        subscribeButtonLayout.invalidateAll();
        toolbarItemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either include also counts as pending for this binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscribeButtonLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarItemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setStatus(@Nullable fi.hs.android.common.api.audio.AudioServiceStatus Status) {
        this.mStatus = Status;
    }
    public void setSubscribeButtonData(@Nullable fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData SubscribeButtonData) {
        this.mSubscribeButtonData = SubscribeButtonData;
        synchronized(this) {
            // Bit 0x8 makes the next executeBindings pass the new data to the subscribe button
            // include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subscribeButtonData);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare.
        if (BR.status == variableId) {
            setStatus((fi.hs.android.common.api.audio.AudioServiceStatus) variable);
        }
        else if (BR.subscribeButtonData == variableId) {
            setSubscribeButtonData((fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order: 0 is the subscribe button include and 1
        // is the toolbar items include.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscribeButtonLayout((fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding) object, fieldId);
            case 1 :
                return onChangeToolbarItemLayout((fi.hs.android.article.databinding.ArticleToolbarItemsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSubscribeButtonLayout(fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding SubscribeButtonLayout, int fieldId) {
        // Only a BR._all change marks the include dirty; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not tested in executeBindings; setting it only makes hasPendingBindings report
     * true until the next pass clears it.
     */
    public final boolean onChangeToolbarItemLayout(fi.hs.android.article.databinding.ArticleToolbarItemsBinding ToolbarItemLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a setter that runs during binding
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData subscribeButtonData = mSubscribeButtonData;

        // Mask 0x18 is data-changed (0x8) or full rebind (0x10). After setSubscribeButtonData
        // only, the flags are 0x8, so 0x8 & 0x18 = 0x8 and setData runs, while the background
        // block below does not.
        if ((dirtyFlags & 0x18L) != 0) {
            this.subscribeButtonLayout.setData(subscribeButtonData);
        }
        // The transparent background is set only on a full rebind, not when the data alone
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.subscribeButtonLayout.setBackgroundColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.transparent));
        }
        // Runs any pending bindings in the includes within this same pass.
        executeBindingsOn(subscribeButtonLayout);
        executeBindingsOn(toolbarItemLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: subscribeButtonLayout
        0x2L: toolbarItemLayout
        0x8L: subscribeButtonData
        0x10L: full rebind
    */
}
