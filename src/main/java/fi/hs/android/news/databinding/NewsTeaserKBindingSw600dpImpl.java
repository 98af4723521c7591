/*
 * Binds one NewsSegment.Data to the wide-screen K teaser layout, made of a state-aware root row, a
 * title line, a header, an ingress, an embedded-HTML frame, an avatar and three included layouts
 * (vignette, article info, live indicator). The constructor takes its views and nested bindings
 * from the array that mapBindings builds, and then marks everything dirty. setData and
 * invalidateAll record changes as bits in mDirtyFlags and ask for a rebind. executeBindings takes
 * those bits under the lock, reads the data and its lane item, and pushes the values into the
 * views and nested bindings. It then runs the nested bindings so the whole teaser updates in one
 * pass.
 */
package fi.hs.android.news.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import fi.hs.android.common.api.model.BoaPicture;
import fi.hs.android.common.api.model.Teaser;
import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.common.ui.CustomStateLinearLayout;
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;
import fi.hs.android.common.ui.textviews.MultiAppearanceTextView;
import fi.hs.android.news.ArticleInfoData;
import fi.hs.android.news.BR;
import fi.hs.android.news.R;
import fi.hs.android.news.NewsBindingUtils;
import fi.hs.android.news.NewsSegment;

public class NewsTeaserKBindingSw600dpImpl extends NewsTeaserKBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots: views 0–7 and included bindings 8–10. Each setIncludes call
        // names the parent view slot and the slot where the included binding is stored. For
        // example, the vignette included in view 0 lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"news_teaser_vignette"},
            new int[] {8},
            new int[] {R.layout.news_teaser_vignette});
        sIncludes.setIncludes(1, 
            new String[] {"news_teaser_info"},
            new int[] {10},
            new int[] {R.layout.news_teaser_info});
        sIncludes.setIncludes(2, 
            new String[] {"news_teaser_live_indicator_20"},
            new int[] {9},
            new int[] {R.layout.news_teaser_live_indicator_20});
        // No view is looked up by id; every bound view is reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final NewsTeaserVignetteBinding mboundView0;
    @NonNull
    public final CustomStateLinearLayout mboundView01;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final NewsTeaserInfoBinding mboundView11;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final NewsTeaserLiveIndicator20Binding mboundView21;
    @NonNull
    public final MultiAppearanceTextView mboundView3;
    @NonNull
    public final ExtendedAppearanceTextView mboundView4;
    @NonNull
    public final ExtendedAppearanceTextView mboundView5;
    @NonNull
    public final FrameLayout mboundView6;
    @NonNull
    public final CircleImageView mboundView7;

    public NewsTeaserKBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 11-slot array that the three-argument
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NewsTeaserKBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // executeBindings calls getNewsBindingUtils and getPictureLoader on mBindingComponent, so
        // construction fails at once if no component was supplied.
        ensureBindingComponentIsNotNull(NewsBindingUtils.class);
        this.mboundView0 = (NewsTeaserVignetteBinding) bindings[8];
        // Registering the included binding as contained ties it to this binding, so it is
        // invalidated, checked and executed together with the parent.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (CustomStateLinearLayout) bindings[0];
        // The tag that was used to find the view during mapping is cleared once the view is held
        // in a field.
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (NewsTeaserInfoBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (NewsTeaserLiveIndicator20Binding) bindings[9];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (MultiAppearanceTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ExtendedAppearanceTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ExtendedAppearanceTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CircleImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so that the first executeBindings fills all views, including
        // the constant premium and department flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. The assignment replaces the all-ones starting
                // value and any pending 0x1, and both are still covered by the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Nested bindings are invalidated as well; otherwise their own constant values would not
        // be re-sent.
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit here, or any pending bit in a nested binding, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.data is the only variable this layout declares. Any other id returns false so the
        // caller knows it was not applied.
        if (BR.data == variableId) {
            setData((NewsSegment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable NewsSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // The observers are notified first, and then executeBindings is scheduled through
        // requestRebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setData that arrives while binding
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean negative = false;
        boolean highlight = false;
        java.lang.Boolean dataNegative = null;
        String dataIngress = null;
        ArticleInfoData dataArticleInfoData = null;
        java.lang.String dataLaneItemStoryLogo = null;
        Teaser dataLaneItem = null;
        java.lang.String dataLaneItemSectionTheme = null;
        java.lang.String dataLaneItemEditorName = null;
        java.lang.Boolean dataHighlight = null;
        java.lang.String dataLaneItemMainHeader = null;
        NewsSegment.Data data = mData;
        java.lang.String titleSeparator = null;
        BoaPicture dataPicture = null;
        boolean dataIngressNotNull = false;
        boolean storyLogoEmpty = false;

        // Either bit (data changed or full invalidation) needs the values read again from data.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every read value stays null or false: text is cleared, the
                // ingress is hidden and the states are off.
                if (data != null) {
                    // read data.laneItem
                    dataLaneItem = data.getLaneItem();
                    // read data.negative
                    dataNegative = data.getNegative();
                    // read data.picture
                    dataPicture = data.getPicture();
                    // read data.highlight
                    dataHighlight = data.getHighlight();
                    // read data.ingress
                    dataIngress = data.getIngress();
                    // read data.articleInfoData()
                    dataArticleInfoData = data.articleInfoData();
                }

                // With no lane item, the logo, theme, editor name and header stay null.
                if (dataLaneItem != null) {
                    // read data.laneItem.storyLogo
                    dataLaneItemStoryLogo = dataLaneItem.getStoryLogo();
                    // read data.laneItem.sectionTheme
                    dataLaneItemSectionTheme = dataLaneItem.getSectionTheme();
                    // read data.laneItem.editorName
                    dataLaneItemEditorName = dataLaneItem.getEditorName();
                    // read data.laneItem.mainHeader
                    dataLaneItemMainHeader = dataLaneItem.getMainHeader();
                }

                // read ViewDataBinding.safeUnbox(data.negative)
                negative = ViewDataBinding.safeUnbox(dataNegative);
                // read ViewDataBinding.safeUnbox(data.highlight)
                highlight = ViewDataBinding.safeUnbox(dataHighlight);
                // read (data.ingress) != (null)
                dataIngressNotNull = (dataIngress) != (null);
                // read TextUtils.isEmpty(data.laneItem.storyLogo)
                storyLogoEmpty = TextUtils.isEmpty(dataLaneItemStoryLogo);
            if((dirtyFlags & 0x3L) != 0) {
                if(storyLogoEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the separator is shown only after a story logo
                titleSeparator = (storyLogoEmpty) ? ("") : (mboundView3.getResources().getString(R.string.news_title_separator));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    mboundView0.setData(data);
                    // The three state calls drive the root row's custom drawable states from
                    // data.highlight, data.negative and the lane item's section theme.
                    BindingUtilsKt.stateHighlight(mboundView01, highlight);
                    BindingUtilsKt.stateNegative(mboundView01, negative);
                    BindingUtilsKt.stateSectionTheme(mboundView01, dataLaneItemSectionTheme);
                    mBindingComponent.getNewsBindingUtils().onArticleClick(mboundView01, data);
                    mboundView11.setData(dataArticleInfoData);
                    mboundView21.setData(data);
                    // The title view takes three separate text parts: logo, separator and editor
                    // name.
                    mboundView3.setText1(dataLaneItemStoryLogo);
                    mboundView3.setText2(titleSeparator);
                    mboundView3.setText3(dataLaneItemEditorName);
                    TextViewBindingAdapter.setText(mboundView4, dataLaneItemMainHeader);
                    TextViewBindingAdapter.setText(mboundView5, dataIngress);
                    // The ingress view is hidden only when ingress is null. An empty string stays
                    // visible with no text.
                    BindingUtilsKt.viewVisibleIf(mboundView5, dataIngressNotNull);
                    mBindingComponent.getNewsBindingUtils().embedHtml(mboundView6, data);
                    // The avatar picture comes from data.picture, which is null when data is null.
                    mBindingComponent.getPictureLoader().loadPictureOrGone(mboundView7, dataPicture);
        }
        // The premium and department flags are constants. They are sent only on full invalidation,
        // not on each setData.
        if ((dirtyFlags & 0x2L) != 0) {
                    mboundView11.setPremium(false);
                    mboundView11.setShowDepartment(false);
        }
        // Each nested binding was given its variables above and now binds at once rather than on
        // its own later frame.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
