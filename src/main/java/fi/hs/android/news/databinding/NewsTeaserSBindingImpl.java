/*
 * Binds one NewsSegment.Data to a small news teaser: a root layout, two Space views and three
 * included layouts (vignette, live indicator and content) whose bindings receive the same data.
 * Changes are tracked as bits in mDirtyFlags. setData, invalidateAll and whole-binding change
 * events from the included bindings set bits, and executeBindings snapshots and clears them. It
 * then pushes values to the views whose inputs changed and finally runs the included bindings. The
 * binding component must supply NewsBindingUtils, because the root's article click handler is
 * attached through it.
 */
package fi.hs.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.common.ui.CustomStateLinearLayout;
import fi.hs.android.news.BR;
import fi.hs.android.news.R;
import fi.hs.android.news.NewsBindingUtils;
import fi.hs.android.news.NewsSegment;

public class NewsTeaserSBindingImpl extends NewsTeaserSBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 to 2 are views in this layout, and 3, 4 and 5 hold the bindings of
        // the three layouts included under the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"news_teaser_vignette", "news_teaser_live_indicator_20", "news_teaser_s_m_l_xl_content"},
            new int[] {3, 4, 5},
            new int[] {R.layout.news_teaser_vignette,
                R.layout.news_teaser_live_indicator_20,
                R.layout.news_teaser_s_m_l_xl_content});
        sViewsWithIds = null;
    }
    // views
    public final CustomStateLinearLayout mboundView0;
    public final Space mboundView1;
    public final Space mboundView2;

    public NewsTeaserSBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills the six-slot array that the other
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NewsTeaserSBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields watched for changes; onFieldChange numbers them 0
        // for content, 1 for vignette and 2 for live indicator.
        super(bindingComponent, root, 3
            , (NewsTeaserSMLXlContentBinding) bindings[5]
            , (NewsTeaserLiveIndicator20Binding) bindings[4]
            , (NewsTeaserVignetteBinding) bindings[3]
            );
        // Fails at construction if the component lacks NewsBindingUtils, instead of at the first
        // executeBindings where getNewsBindingUtils is called.
        this.ensureBindingComponentIsNotNull(NewsBindingUtils.class);
        setContainedBinding(this.content);
        setContainedBinding(this.liveIndicator);
        this.mboundView0 = (CustomStateLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Space) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Space) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.vignette);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, including the
        // fixed "S" size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 alone means a full rebind, and the mask 0x18 used by
                // every data-driven step includes it.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, so they also rebind fully and not only on the values
        // handed down here.
        vignette.invalidateAll();
        liveIndicator.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setData and the change callbacks write mDirtyFlags under
            // the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vignette.hasPendingBindings()) {
            return true;
        }
        if (liveIndicator.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setData(NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 marks a new data object; executeBindings tests it together with 0x10 through
            // the mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        // requestRebind schedules executeBindings instead of running it, so several setters in a
        // row can lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((NewsTeaserSMLXlContentBinding) object, fieldId);
            case 1 :
                return onChangeVignette((NewsTeaserVignetteBinding) object, fieldId);
            case 2 :
                return onChangeLiveIndicator((NewsTeaserLiveIndicator20Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(NewsTeaserSMLXlContentBinding ContentBinding, int fieldId) {
        // Only a whole-binding change (BR._all) from a child is recorded and reported with true;
        // any other field id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVignette(NewsTeaserVignetteBinding VignetteBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveIndicator(NewsTeaserLiveIndicator20Binding LiveIndicatorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Generic entry for setting data by variable id; any other id returns false, and an object
        // that is not a NewsSegment.Data fails in the cast with ClassCastException.
        if (fi.hs.android.news.BR.data == variableId) {
            setData((NewsSegment.Data) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsSegment.Data data = mData;
        boolean dataShowVignetteOrShowLiveArticle = false;
        boolean dataShowVignette;
        boolean dataNegative;
        boolean dataHighlight;

        if ((dirtyFlags & 0x18L) != 0) {
                Boolean ldataNegative = null;
                Boolean ldataHighlight;
                // With null data every flag falls back to false and showVignette to false.
                if (data != null) {
                    // read data.negative
                    ldataNegative = data.getNegative();
                    // read data.showVignette
                    dataShowVignette = data.getShowVignette();
                    // read data.highlight
                    ldataHighlight = data.getHighlight();
                } else {
                    ldataHighlight = null;
                    dataShowVignette = false;
                }

                if ((dirtyFlags & 0x18L) != 0) {
                    // Bit 0x40 records a shown vignette and 0x20 a hidden one; the live-article
                    // read just below runs only when 0x20 is set.
                    if(dataShowVignette) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // safeUnbox turns a null Boolean into false, so a missing flag acts as off.
                dataNegative = ViewDataBinding.safeUnbox(ldataNegative);
                dataHighlight = ViewDataBinding.safeUnbox(ldataHighlight);
        } else {
                dataNegative = false;
                dataShowVignette = false;
                dataHighlight = false;
        }

        // the live article flag is read only when the vignette is hidden
        boolean dataShowLiveArticle = (dirtyFlags & 0x20L) != 0 && data != null ? data.getShowLiveArticle() : false;

        if ((dirtyFlags & 0x18L) != 0) {
            // showVignette short-circuits: true gives true whatever the live-article flag, which
            // was then not even read; false with a live article also gives true; false with
            // neither gives false.
            dataShowVignetteOrShowLiveArticle = dataShowVignette ? true : dataShowLiveArticle;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The included bindings get the same data object and derive their own views from it in
            // their executeBindings.
            this.content.setData(data);
            this.liveIndicator.setData(data);
            BindingUtilsKt.stateHighlight(this.mboundView0, dataHighlight);
            BindingUtilsKt.stateNegative(this.mboundView0, dataNegative);
            // Attaches the click behaviour through the component's NewsBindingUtils with the
            // current data, passing null on as is.
            mBindingComponent.getNewsBindingUtils().onArticleClick(this.mboundView0, data);
            // viewVisibleUnless gets showVignette for the first spacer and
            // showVignette-or-showLiveArticle for the second; for example no vignette and a live
            // article give false and then true.
            BindingUtilsKt.viewVisibleUnless(this.mboundView1, dataShowVignette);
            BindingUtilsKt.viewVisibleUnless(this.mboundView2, dataShowVignetteOrShowLiveArticle);
            this.vignette.setData(data);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // The size is a constant for this layout, so it is set only on a full rebind,
                // never on a plain data change.
                this.content.setSize("S");
        }
        // Runs the children's pending bindings now, so their views match the data handed to them
        // in this same pass.
        executeBindingsOn(vignette);
        executeBindingsOn(liveIndicator);
        executeBindingsOn(content);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
