/*
 * Binds one GenericListItemDelegate.Data to a list row that shows a date, a time and a three-part
 * title, and feeds the same item to an included premium-and-live indicator binding. setData and
 * invalidateAll only set dirty bits and request a rebind. executeBindings later takes and clears
 * those bits under the object lock, then reads the teaser behind the data and pushes its values
 * into the views. A full invalidation also reapplies the date and time format strings. Every pass
 * ends by running the included binding's pending work, after its variables have been set.
 */
package fi.hs.android.news.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsListTimestampItemBindingImpl extends NewsListTimestampItemBinding {

    /**
     * Nine binding slots in all; slot 3, the LinearLayout, hosts an include of
     * news_premium_and_live_indicator whose binding is stored in slot 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression get the slots 6, 7 and 8, which the constructor
     * passes to the superclass as content, layoutWrapper and time.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"news_premium_and_live_indicator"},
            new int[] {5},
            new int[] {R.layout.news_premium_and_live_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutWrapper, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.content, 8);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final fi.hs.android.common.ui.constantWidthViews.DateView mboundView1;
    public final fi.hs.android.common.ui.constantWidthViews.TimeView mboundView2;
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final fi.hs.android.news.databinding.NewsPremiumAndLiveIndicatorBinding mboundView31;

    public NewsListTimestampItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a nine-entry array by slot, using
        // the include and id tables above; the second constructor then only casts entries out of
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NewsListTimestampItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange has
        // nothing to handle; slot 4 becomes the title view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's layout tag is cleared here; only the root gets a binding tag, through
        // setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.hs.android.common.ui.constantWidthViews.DateView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (fi.hs.android.common.ui.constantWidthViews.TimeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (fi.hs.android.news.databinding.NewsPremiumAndLiveIndicatorBinding) bindings[5];
        // Registers the included indicator binding as a child of this one, so it takes part in
        // this binding's lifecycle.
        setContainedBinding(this.mboundView31);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the first dirty bits and requests a rebind, so the first executeBindings pass fills
        // every view.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2 rather than OR-ing, and also invalidates the child; 0x2 falls
     * inside the 0x3 data mask, so a full refresh rereads the data as well as the formats.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding has dirty bits or when the included child still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The field is written before the bit is set, so the pass started by requestRebind sees the
     * new item; observers of BR.data are notified as well.
     */
    @Override
    public void setData(@Nullable fi.hs.android.news.segment.GenericListItemDelegate.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only BR.data is accepted, and the value is cast to GenericListItemDelegate.Data; any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        if (fi.hs.android.news.BR.data == variableId) {
            setData((fi.hs.android.news.segment.GenericListItemDelegate.Data) variable);
            return true;
        }
        return false;
    }

    /**
     * Taking and clearing the bits in one locked step means a setData that arrives during this
     * pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.news.segment.GenericListItemDelegate.Data data = mData;
        java.lang.String timeString = null;
        boolean dataTeaserShowDiamond = false;
        boolean isToday = false;
        java.lang.String dataTeaserMainHeader = null;
        java.lang.String dateString = null;
        java.lang.String dataTeaserStoryLogo = null;
        fi.hs.android.common.api.model.Teaser dataTeaser = null;
        java.lang.String title2 = null;
        com.fenravo.android.time.Timestamp.AbsoluteTime dataTeaserAbsoluteTime = null;

        // 0x3 is either new data (0x1) or a full refresh (0x2); every null along the data, teaser,
        // absolute-time chain leaves the defaults, which are null strings and false.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.getTeaser()
                dataTeaser = data.getTeaser();
            }


            if (dataTeaser != null) {
                // read data.getTeaser().getAbsoluteTime()
                dataTeaserAbsoluteTime = dataTeaser.getAbsoluteTime();
                // read data.getTeaser().getStoryLogo()
                dataTeaserStoryLogo = dataTeaser.getStoryLogo();
                // read data.getTeaser().getShowDiamond()
                dataTeaserShowDiamond = dataTeaser.getShowDiamond();
                // read data.getTeaser().getMainHeader()
                dataTeaserMainHeader = dataTeaser.getMainHeader();
            }


            // Both strings come from the same absolute time, formatted with the root context and a
            // format string read from the resources of the view that shows it.
            if (dataTeaserAbsoluteTime != null) {
                // read data.getTeaser().getAbsoluteTime().toString(getRoot().getContext(),@string/news_list_timestamp_format)
                timeString = dataTeaserAbsoluteTime.toString(getRoot().getContext(),mboundView2.getResources().getString(R.string.news_list_timestamp_format));
                // read data.getTeaser().getAbsoluteTime().getBeforeToday()
                isToday = dataTeaserAbsoluteTime.getBeforeToday();
                // read data.getTeaser().getAbsoluteTime().toString(getRoot().getContext(),@string/news_list_date_format)
                dateString = dataTeaserAbsoluteTime.toString(getRoot().getContext(),mboundView1.getResources().getString(R.string.news_list_date_format));
            }


            // read !TextUtils.isEmpty(data.getTeaser().getStoryLogo())
            boolean isNameNonEmpty = !TextUtils.isEmpty(dataTeaserStoryLogo);
            // Records the chosen branch in the local bit copy, 0x4 for a non-empty story logo and
            // 0x8 for an empty one. Example: logo "A" gives the title parts "A", the separator and
            // the main header; a null or "" logo gives null, "" and the header.
            if ((dirtyFlags & 0x3L) != 0) {
                if(isNameNonEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read @string/news_title_separator
            title2 = ((isNameNonEmpty) ? (title.getResources().getString(R.string.news_title_separator)) : (""));
        }
        // With null data every text becomes null, both booleans are false and the child receives
        // null data.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateString);
            // The date view's visibility follows getBeforeToday() of the teaser time, held in the
            // local isToday.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView1, isToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timeString);
            this.mboundView31.setShowDiamond(dataTeaserShowDiamond);
            this.mboundView31.setData(data);
            this.title.setText1(dataTeaserStoryLogo);
            this.title.setText2(title2);
            this.title.setText3(dataTeaserMainHeader);
        }
        // Only a full refresh reaches this block; setData alone sets 0x1, and 0x1 & 0x2 is 0, so
        // the formats are not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setFormat(mboundView1.getResources().getString(R.string.news_list_date_format));
            mboundView2.setFormat(mboundView2.getResources().getString(R.string.news_list_timestamp_format));
        }
        // Runs the child's pending bindings now, after setShowDiamond and setData above have
        // marked it dirty.
        executeBindingsOn(mboundView31);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(data.getTeaser().getStoryLogo())
        flag 3 (0x8L): TextUtils.isEmpty(data.getTeaser().getStoryLogo())
    flag mapping end*/
}
