/*
 * Fills the teaser content block from a NewsSegment.Data and a size string. The data drives the
 * included info binding, the ingress text and embedded HTML, and the root's highlight, negative
 * and section-theme states. It also fills four headline text views, each showing the story logo, a
 * separator and the main header, and the size decides which of the four is made visible. Dirty
 * bits separate data changes (0x2), size changes (0x4), a full rebind (0x8) and whole-binding
 * changes from info (0x1), so executeBindings reapplies only the group whose input changed.
 */
package fi.hs.android.news.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.model.Teaser;
import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.common.ui.CustomStateConstraintLayout;
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;
import fi.hs.android.common.ui.textviews.MultiAppearanceTextView;
import fi.hs.android.news.ArticleInfoData;
import fi.hs.android.news.BR;
import fi.hs.android.news.R;
import fi.hs.android.news.NewsBindingUtils;
import fi.hs.android.news.NewsSegment;

public class NewsTeaserSMLXlContentBindingImpl extends NewsTeaserSMLXlContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 to 6 are views in this layout, 7 holds the included info binding and 8 the
        // title.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"news_teaser_info"},
            new int[] {7},
            new int[] {R.layout.news_teaser_info});
        sViewsWithIds = new SparseIntArray();
        // title is found by R.id.title so its field can be filled even though no binding
        // expression sets it.
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    public final CustomStateConstraintLayout mboundView0;
    public final MultiAppearanceTextView mboundView1;
    public final MultiAppearanceTextView mboundView2;
    public final MultiAppearanceTextView mboundView3;
    public final MultiAppearanceTextView mboundView4;

    public NewsTeaserSMLXlContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NewsTeaserSMLXlContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the info binding, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (NewsTeaserInfoBinding) bindings[7]
            , (ExtendedAppearanceTextView) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            );
        // Checked up front because executeBindings calls getNewsBindingUtils to embed the ingress
        // HTML.
        this.ensureBindingComponentIsNotNull(NewsBindingUtils.class);
        setContainedBinding(this.info);
        this.ingress.setTag(null);
        this.ingressIFrame.setTag(null);
        this.mboundView0 = (CustomStateConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MultiAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MultiAppearanceTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MultiAppearanceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MultiAppearanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the constant info settings and every view are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks 0xa and 0xc, so a full rebind recomputes the
                // data-driven and the size-driven views together.
                mDirtyFlags = 0x8L;
        }
        info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (info.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setData(NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 reruns only the data group; which headline view is visible stays as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setSize(String Size) {
        this.mSize = Size;
        synchronized(this) {
            // 0x4 reruns only the visibility of the four headline views; their text is not
            // rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.size);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((NewsTeaserInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInfo(NewsTeaserInfoBinding InfoBinding, int fieldId) {
        // Only whole-binding changes from info are recorded and reported with true; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Each known variable id goes to its typed setter; an object of the wrong type fails in
        // the cast with ClassCastException, and an unknown id returns false.
        if (fi.hs.android.news.BR.data == variableId) {
            setData((NewsSegment.Data) variable);
            return true;
        }
        if (fi.hs.android.news.BR.size == variableId) {
            setSize((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters called during the pass mark new work
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsSegment.Data data = mData;
        String size = mSize;
        // Starts as null because it is assigned only when a lane item exists; a missing lane item
        // therefore counts as an empty logo below.
        String dataLaneItemStoryLogo = null;
        String ingress;
        boolean dataNegative;
        boolean dataHighlight;
        String dataLaneItemHeadline;
        String separatorView1;
        String separatorView2;
        String separatorView3;
        String separatorView4;
        ArticleInfoData dataArticleInfoData;
        String dataLaneItemSectionTheme;

        if ((dirtyFlags & 0xaL) != 0) {
                Boolean ldataNegative;
                Boolean ldataHighlight;
                Teaser dataLaneItem;
                // With null data every value read here is null, and the two flags become false
                // after unboxing.
                if (data != null) {
                    // read data.negative
                    ldataNegative = data.getNegative();
                    // read data.highlight
                    ldataHighlight = data.getHighlight();
                    // read data.ingress
                    ingress = data.getIngress();
                    // read data.laneItem
                    dataLaneItem = data.getLaneItem();
                    // read data.articleInfoData()
                    dataArticleInfoData = data.articleInfoData();
                } else {
                    ldataNegative = null;
                    ldataHighlight = null;
                    ingress = null;
                    dataLaneItem = null;
                    dataArticleInfoData = null;
                }

            // safeUnbox maps a null Boolean to false.
            dataNegative = ViewDataBinding.safeUnbox(ldataNegative);
            dataHighlight = ViewDataBinding.safeUnbox(ldataHighlight);

                // Logo, theme and header come from the lane item; without one they are all null,
                // and the four headline views get null texts around an empty separator.
                if (dataLaneItem != null) {
                    // read data.laneItem.storyLogo
                    dataLaneItemStoryLogo = dataLaneItem.getStoryLogo();
                    // read data.laneItem.sectionTheme
                    dataLaneItemSectionTheme = dataLaneItem.getSectionTheme();
                    // read data.laneItem.mainHeader
                    dataLaneItemHeadline = dataLaneItem.getMainHeader();
                } else {
                    dataLaneItemHeadline = null;
                    dataLaneItemSectionTheme = null;
                }

                // TextUtils.isEmpty treats null and "" alike, so either case drops the separator.
                boolean storyLogoEmpty = TextUtils.isEmpty(dataLaneItemStoryLogo);

                if ((dirtyFlags & 0xaL) != 0) {
                    if(storyLogoEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // the separator is shown only between a story logo and the header
                separatorView2 = storyLogoEmpty ? "" : mboundView2.getResources().getString(R.string.news_title_separator);
                // Each view reads the separator through its own resources; with a logo each
                // headline view shows logo, separator and header in that order, while without one
                // the middle text is "" and the header stands alone.
                separatorView3 = storyLogoEmpty ? "" : mboundView3.getResources().getString(R.string.news_title_separator);
                separatorView1 = storyLogoEmpty ? "" : mboundView1.getResources().getString(R.string.news_title_separator);
                separatorView4 = storyLogoEmpty ? "" : mboundView4.getResources().getString(R.string.news_title_separator);
        } else {
                // These defaults reach no view, since every setter that would use them sits behind
                // the same 0xa test.
                separatorView4 = null;
                separatorView3 = null;
                separatorView2 = null;
                separatorView1 = null;
                dataLaneItemSectionTheme = null;
                dataArticleInfoData = null;
                ingress = null;
                dataLaneItemHeadline = null;
                dataNegative = false;
                dataHighlight = false;
        }

        boolean strSizeM = false;
        boolean strSizeL = false;
        boolean strSizeXL = false;
        boolean strSizeS = false;
        // Calling equals on the constant tolerates a null size, which leaves all four flags false.
        if ((dirtyFlags & 0xcL) != 0) {
                strSizeM = "M".equals(size);
                strSizeL = "L".equals(size);
                strSizeXL = "XL".equals(size);
                strSizeS = "S".equals(size);
        }


        if ((dirtyFlags & 0xaL) != 0) {
            // The info binding gets the prebuilt ArticleInfoData plus the two state flags rather
            // than the whole data object.
            this.info.setData(dataArticleInfoData);
            this.info.setHighlight(dataHighlight);
            this.info.setNegative(dataNegative);
            // The ingress may be null here, for example when data is null.
            BindingUtilsKt.textOrGone(this.ingress, ingress);
            // The HTML embed gets the whole data object, null included, through NewsBindingUtils.
            mBindingComponent.getNewsBindingUtils().embedHtml(this.ingressIFrame, data);
            BindingUtilsKt.stateHighlight(this.mboundView0, dataHighlight);
            BindingUtilsKt.stateNegative(this.mboundView0, dataNegative);
            BindingUtilsKt.stateSectionTheme(this.mboundView0, dataLaneItemSectionTheme);
            // All four variants receive identical text, so a size change only needs the visibility
            // step below.
            this.mboundView1.setText1(dataLaneItemStoryLogo);
            this.mboundView1.setText2(separatorView1);
            this.mboundView1.setText3(dataLaneItemHeadline);
            this.mboundView2.setText1(dataLaneItemStoryLogo);
            this.mboundView2.setText2(separatorView2);
            this.mboundView2.setText3(dataLaneItemHeadline);
            this.mboundView3.setText1(dataLaneItemStoryLogo);
            this.mboundView3.setText2(separatorView3);
            this.mboundView3.setText3(dataLaneItemHeadline);
            this.mboundView4.setText1(dataLaneItemStoryLogo);
            this.mboundView4.setText2(separatorView4);
            this.mboundView4.setText3(dataLaneItemHeadline);
        }
        // Constant settings for the info binding, applied only on a full rebind since nothing else
        // changes them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.info.setPremium(false);
            this.info.setShowDepartment(true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each view gets its own size test through viewVisibleIf: "S" is true only for
            // mboundView1, "M" for mboundView2, "L" for mboundView3 and "XL" for mboundView4; any
            // other value, null included, makes all four false.
            BindingUtilsKt.viewVisibleIf(this.mboundView1, strSizeS);
            BindingUtilsKt.viewVisibleIf(this.mboundView2, strSizeM);
            BindingUtilsKt.viewVisibleIf(this.mboundView3, strSizeL);
            BindingUtilsKt.viewVisibleIf(this.mboundView4, strSizeXL);
        }
        // Runs info's pending bindings in this pass so it reflects the values just set.
        executeBindingsOn(info);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
