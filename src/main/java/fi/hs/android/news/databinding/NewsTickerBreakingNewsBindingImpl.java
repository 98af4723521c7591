/*
 * Binds a TickersSegment.Data item to a single breaking-news text view. The ticker's story logo, a
 * separator and its main header form the three text parts, and the top and bottom margins depend
 * on whether the item starts or ends a group. setData sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags and, when bit 0x1 or the full-invalidation bit 0x2 is
 * set, reads the ticker, resolves the margins and separator, and applies them. There are no
 * included layouts or observed fields.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import fi.hs.android.common.databinding.BindingUtilsKt;
import fi.hs.android.news.R;

public class NewsTickerBreakingNewsBindingImpl extends NewsTickerBreakingNewsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no extra ids are mapped; the text view is the only binding slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NewsTickerBreakingNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 is the single slot, index 0, holding the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public NewsTickerBreakingNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the 0x3 mask in executeBindings, so a full invalidation reapplies
                // margins and text.
                mDirtyFlags = 0x2L;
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
    public void setData(fi.hs.android.news.segment.TickersSegment.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data variable as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(fi.hs.android.news.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (fi.hs.android.news.BR.data == variableId) {
            setData((fi.hs.android.news.segment.TickersSegment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes during binding count for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTickerMainHeader = null;
        float textViewResources10 = 0f;
        java.lang.String resourceStringNewsTickerSeparator = null;
        fi.hs.android.news.segment.TickersSegment.Data data = mData;
        float textViewResources5 = 0f;
        boolean dataGroupTail = false;
        boolean dataGroupHead = false;
        java.lang.String dataTickerStoryLogo = null;
        boolean dataTickerStoryLogoEmpty = false;
        fi.hs.android.common.api.model.Ticker dataTicker = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the ticker is null and both group flags are false, so the top
                // margin is news_zero and the bottom margin is news_ticker_spacing.
                if (data != null) {
                    // read data.ticker
                    dataTicker = data.getTicker();
                    // read data.groupHead
                    dataGroupHead = data.isGroupHead();
                    // read data.groupTail
                    dataGroupTail = data.isGroupTail();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGroupHead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGroupTail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (dataTicker != null) {
                    // read data.ticker.storyLogo
                    dataTickerStoryLogo = dataTicker.getStoryLogo();
                    // read data.ticker.mainHeader
                    dataTickerMainHeader = dataTicker.getMainHeader();
                }
            // read data.groupHead ? @dimen/news_teaser_spacing_half : @dimen/news_zero
            textViewResources5 = text.getResources().getDimension(dataGroupHead ? R.dimen.news_teaser_spacing_half : R.dimen.news_zero);
            // read data.groupTail ? @dimen/news_teaser_spacing_half : @dimen/news_ticker_spacing
            textViewResources10 = dataGroupTail ? text.getResources().getDimension(R.dimen.news_teaser_spacing_half) : text.getResources().getDimension(R.dimen.news_ticker_spacing);
            // read TextUtils.isEmpty(data.ticker.storyLogo)
            dataTickerStoryLogoEmpty = android.text.TextUtils.isEmpty(dataTickerStoryLogo);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTickerStoryLogoEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(data.ticker.storyLogo) ? "" : @string/news_ticker_separator
                resourceStringNewsTickerSeparator = dataTickerStoryLogoEmpty ? "" : text.getResources().getString(R.string.news_ticker_separator);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension returns pixel values as floats, and these are applied directly as
            // layout margins.
            BindingUtilsKt.setLayoutMarginTop(this.text, textViewResources5);
            BindingUtilsKt.setLayoutMarginBottom(this.text, textViewResources10);
            // The three parts are set in order: logo, separator, main header; all three are null
            // or empty when the ticker is null.
            this.text.setText1(dataTickerStoryLogo);
            this.text.setText2(resourceStringNewsTickerSeparator);
            this.text.setText3(dataTickerMainHeader);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
