/*
 * Concrete binding for the edition activity layout, which declares no variables. mapBindings walks
 * the view tree once and fills eight slots, whose positions are fixed by sIncludes and
 * sViewsWithIds; the constructor casts these slots into the base class's typed fields. Its two
 * included bindings, the back button and the toolbar title, report changes through onFieldChange,
 * which sets bits in mDirtyFlags. invalidateAll sets only the bit that applies the back-button
 * colour, and executeBindings applies it and then runs both children's bindings.
 */
package fi.hs.android.edition.databinding;

import fi.hs.android.edition.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.edition.BR;

public class EditionActivityBindingImpl extends EditionActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are the root containers, 2 and 3 are the includes placed inside
        // view 1, and 4 to 7 are the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"article_back_button", "edition_toolbar_title"},
            new int[] {2, 3},
            new int[] {R.layout.article_back_button,
                fi.hs.android.edition.R.layout.edition_toolbar_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.controlPanel, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tabs, 7);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public EditionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public EditionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields (the two included bindings); it must match the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (fi.hs.android.article.databinding.ArticleBackButtonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (fi.hs.android.edition.databinding.EditionToolbarTitleBinding) bindings[3]
            );
        // Registers the included back-button binding as a child of this one; the toolbar title is
        // registered the same way below.
        setContainedBinding(this.backButton);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on each captured container now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarTitle);
        setRootTag(root);
        // Marks everything pending so that the first executeBindings applies the colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value becomes just 0x4, the
                // only bit executeBindings tests; flags 0x1 and 0x2 are dropped.
                mDirtyFlags = 0x4L;
        }
        backButton.invalidateAll();
        toolbarTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the method reports true until this binding
        // and both children have executed.
        if (backButton.hasPendingBindings()) {
            return true;
        }
        if (toolbarTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackButton((fi.hs.android.article.databinding.ArticleBackButtonBinding) object, fieldId);
            case 1 :
                return onChangeToolbarTitle((fi.hs.android.edition.databinding.EditionToolbarTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBackButton(fi.hs.android.article.databinding.ArticleBackButtonBinding BackButton, int fieldId) {
        // Only a whole-binding change (BR._all) in the child sets flag 0x1; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbarTitle(fi.hs.android.edition.databinding.EditionToolbarTitleBinding ToolbarTitle, int fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // during execution set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation sets 0x4; a child change sets 0x1 or 0x2 and leaves the colour
        // untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.base_text_color));
        }
        // Both children are executed on every pass, whatever the flags say.
        executeBindingsOn(backButton);
        executeBindingsOn(toolbarTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backButton
        flag 1 (0x2L): toolbarTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
