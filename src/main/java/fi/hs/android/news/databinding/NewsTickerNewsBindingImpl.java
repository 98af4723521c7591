/*
 * Binds a ticker segment's Data to a single MultiAppearanceTextView. setData or setVariable stores
 * the value and marks it dirty. executeBindings later reads the ticker, the group flags and
 * resources, and sets the view's top and bottom margins and its three text parts. Every method
 * shares the dirty bits in mDirtyFlags and guards them by synchronizing on this, so setters and
 * the rebind pass can run on different threads. invalidateAll forces a full pass, and the
 * constructor calls it, so the first pass binds everything.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsTickerNewsBindingImpl extends NewsTickerNewsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public NewsTickerNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has one slot, and slot 0 holds the text view passed to the
        // superclass; there are no includes or extra id views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public NewsTickerNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding registers; it registers none, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[0]
            );
        // Clears the tag that located this view during mapping.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with 0x2 alone, which still falls
                // inside the 0x3 mask that executeBindings tests, so every value is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((fi.hs.android.news.segment.TickersSegment.Data) variable);
        }
        else {
            // An unknown id returns false, so the caller knows this binding does not hold that
            // variable.
            variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable fi.hs.android.news.segment.TickersSegment.Data Data) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also sees
        // the new value.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.news.segment.TickersSegment.Data data = mData;
        float dataIsGroupHeadDimen = 0;
        float dataIsGroupTailDimen = 0;
        java.lang.String dataText = null;
        boolean dataTickerStoryLogoIsEmpty = false;
        boolean separatorHidden = false;
        java.lang.String dataTickerStoryLogo = null;
        java.lang.String dataTickerMainHeader = null;

        // Bits 0x1 (data) and 0x2 (invalidate all) both require every derived value to be
        // recomputed; with null data all reads keep their defaults, so the logo and header stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                fi.hs.android.common.api.model.Ticker dataTicker = null;
                boolean dataIsGroupHead = false;
                boolean dataIsGroupTail = false;

                if (data != null) {
                    // read data.getTicker()
                    dataTicker = data.getTicker();
                    // read data.isGroupHead()
                    dataIsGroupHead = data.isGroupHead();
                    // read data.isGroupTail()
                    dataIsGroupTail = data.isGroupTail();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsGroupHead) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsGroupTail) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if (dataTicker != null) {
                    // read data.ticker.storyLogo
                    dataTickerStoryLogo = dataTicker.getStoryLogo();
                    // read data.ticker.mainHeader
                    dataTickerMainHeader = dataTicker.getMainHeader();
                }

                // read data.isGroupHead() ? @dimen/news_teaser_spacing_half : @dimen/news_zero
                dataIsGroupHeadDimen = ((dataIsGroupHead) ? (this.text.getResources().getDimension(R.dimen.news_teaser_spacing_half)) : (this.text.getResources().getDimension(R.dimen.news_zero)));
                // read data.isGroupTail() ? @dimen/news_teaser_spacing_half : @dimen/news_ticker_spacing
                dataIsGroupTailDimen = ((dataIsGroupTail) ? (this.text.getResources().getDimension(R.dimen.news_teaser_spacing_half)) : (this.text.getResources().getDimension(R.dimen.news_ticker_spacing)));

                // read TextUtils.isEmpty(data.ticker.storyLogo)
                dataTickerStoryLogoIsEmpty = android.text.TextUtils.isEmpty(dataTickerStoryLogo);
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataTickerStoryLogoIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Bit 0x100 was set above only when the logo is not empty, so the header is tested only
        // then; otherwise separatorHidden stays false until the logo test below.
        if ((dirtyFlags & 0x100L) != 0) {
                // read TextUtils.isEmpty(data.ticker.mainHeader)
                separatorHidden = android.text.TextUtils.isEmpty(dataTickerMainHeader);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the separator is only shown when both the logo and the header are present
            if(dataTickerStoryLogoIsEmpty) {
                    // Example: logo "A" with an empty header is hidden by the header test; an
                    // empty logo with header "B" is hidden here; with both present the separator
                    // is shown.
                    separatorHidden = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(separatorHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if(separatorHidden) {
                    // A hidden separator becomes an empty string rather than null, so the middle
                    // text part is cleared.
                    dataText = "";
            }
            else {
                    dataText = this.text.getResources().getString(R.string.news_ticker_separator);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The view is written only after all values are computed, and only on a full pass, so
            // the margins and the three text parts always change together.
            fi.hs.android.common.databinding.BindingUtilsKt.setLayoutMarginTop(this.text, dataIsGroupHeadDimen);
            fi.hs.android.common.databinding.BindingUtilsKt.setLayoutMarginBottom(this.text, dataIsGroupTailDimen);
            this.text.setText1(dataTickerStoryLogo);
            this.text.setText2(dataText);
            this.text.setText3(dataTickerMainHeader);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): separator shown
        flag 3 (0x8L): separator hidden
        flag 4 (0x10L): data.isGroupHead() false
        flag 5 (0x20L): data.isGroupHead() true
        flag 6 (0x40L): data.isGroupTail() false
        flag 7 (0x80L): data.isGroupTail() true
        flag 8 (0x100L): data.ticker.storyLogo not empty
        flag 9 (0x200L): data.ticker.storyLogo empty
    flag mapping end*/
}
