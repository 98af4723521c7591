/*
 * Feeds a ListView with a flat list of TocViewEntry rows. Each row shows its title indented by
 * level (bold at level 0, light otherwise) and a faded page number. setTocEntries and setTheme
 * both call notifyDataSetChanged so visible rows are rebound. Until entries are set the count is
 * 0, so getView is not called with a null list.
 */
package fi.selbenix.booklibraryui.books;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.selbenix.booklibraryui.R;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Helpers;

import java.util.List;

class TocViewAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    /**
     * Null until setTocEntries is called; getCount and getItem treat null as an empty list.
     */
    private List<TocViewEntry> mTocEntries;
    /**
     * Left margin in pixels per indentation level (20 dp).
     */
    private final int mIndentationWidth;

    private Theme mTheme;

    public TocViewAdapter(LayoutInflater layoutInflater) {
        this.mLayoutInflater = layoutInflater;
        this.mTheme = Theme.getDefaultTheme(layoutInflater.getContext());
        this.mIndentationWidth = (int) Helpers.convertDpToPixels(layoutInflater.getContext(),20);
    }

    public void setTheme(Theme mTheme) {
        this.mTheme = mTheme;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mTocEntries != null) {
            return mTocEntries.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int currentPosition) {
        if (mTocEntries != null) {
            return mTocEntries.get(currentPosition);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int currentPosition) {
        return currentPosition;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int currentPosition, View convertView, ViewGroup parent) {
        TocEntryViewHolder viewHolder;

        // A new row stores its label views in the tag so recycled rows can skip findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.toc_entry, parent, false);
            viewHolder = new TocEntryViewHolder();
            viewHolder.titleLabel = (TextView) convertView.findViewById(R.id.tocEntryTitleLabel);
            viewHolder.pageNumberLabel = (TextView) convertView.findViewById(R.id.tocEntryPageNumberLabel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TocEntryViewHolder) convertView.getTag();
        }

        Assertions.assertTrue(mTocEntries != null);
        TocViewEntry tocEntry = mTocEntries.get(currentPosition);

        viewHolder.titleLabel.setText(tocEntry.getTitle());

        // The row's existing layout params are changed in place, so both branches must set
        // leftMargin; otherwise a recycled row keeps its old indentation. Level 2 gives a margin
        // of 2 * 20 dp = 40 dp.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) viewHolder.titleLabel.getLayoutParams();

        // Both branches also set the typeface, so a recycled row does not keep the previous
        // entry's boldness.
        if (tocEntry.getIndentationLevel() == 0) {
            viewHolder.titleLabel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            layoutParams.leftMargin = 0;
        } else {
            viewHolder.titleLabel.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            layoutParams.leftMargin = tocEntry.getIndentationLevel() * mIndentationWidth;
        }

        // A null page number clears the label so a recycled row does not show a stale number.
        if (tocEntry.getPageNumber() != null) {
            viewHolder.pageNumberLabel.setText(Integer.toString(tocEntry.getPageNumber()));
        } else {
            viewHolder.pageNumberLabel.setText(null);
        }

        viewHolder.titleLabel.setTextColor(mTheme.getTocEntryTitleColor());
        // ANDing keeps the RGB bits and limits alpha to 0x66; an opaque 0xFF alpha becomes 0x66,
        // about 40 %.
        viewHolder.pageNumberLabel.setTextColor(mTheme.getTextColor() & 0x66ffffff); // alpha = 0.4

        return convertView;
    }

    public void setTocEntries(List<TocViewEntry> mTocEntries) {
        this.mTocEntries = mTocEntries;
        notifyDataSetChanged();
    }

    /**
     * The constructor is private, so only the adapter creates holders, one per inflated row.
     */
    public static class TocEntryViewHolder {
        public TextView titleLabel;
        public TextView pageNumberLabel;

        private TocEntryViewHolder() {}
    }
}
