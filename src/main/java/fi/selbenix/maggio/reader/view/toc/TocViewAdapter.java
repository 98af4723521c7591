/*
 * Adapter that shows a list of articles as table-of-contents rows. setTocArticles replaces the
 * list and notifies the list view. getView inflates a row only when no recycled view is offered,
 * caches the row's text views in a holder stored as the view's tag, and fills them from the
 * article at the requested position.
 */
package fi.selbenix.maggio.reader.view.toc;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fi.selbenix.common.Assertions;
import fi.selbenix.maggio.R;
import fi.selbenix.maggio.reader.model.Article;

import java.util.List;
import java.util.Locale;

class TocViewAdapter extends BaseAdapter {
    private List<Article> mTocEntries;
    private final LayoutInflater mLayoutInflater;

    public TocViewAdapter(LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
    }

    @Override
    public int getCount() {
        // Reports zero rows until articles are set, so no rows are requested before then.
        return mTocEntries != null ? mTocEntries.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mTocEntries != null ? mTocEntries.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids are not stable across list changes.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int idx, View convertView, ViewGroup parent) {
        // This holder is replaced by the cached one when a recycled view is passed in. Recycled
        // views must therefore come from this adapter so that their tag is a holder.
        TocEntryViewHolder holder = new TocEntryViewHolder();
        View result = convertView;

        if (result == null) {
            result = mLayoutInflater.inflate(R.layout.maggio_toc_entry, parent, false);
            holder.setViews(result);
            //noinspection ConstantConditions
            result.setTag(holder);
        } else {
            holder = (TocEntryViewHolder) convertView.getTag();
        }

        Assertions.assertTrue(mTocEntries != null);
        final Article article = mTocEntries.get(idx);
        holder.populate(article);

        return result;
    }

    /**
     * Keeps the caller's list rather than copying it, so any later change to that list needs
     * another call here or a notify.
     */
    public void setTocArticles(List<Article> articles) {
        mTocEntries = articles;
        notifyDataSetChanged();
    }

    @SuppressWarnings("WeakerAccess")
    // A "struct" that stores the text views
    static public class TocEntryViewHolder {
        public TextView kickerLabel;
        public TextView pageNumberLabel;
        public TextView titleLabel;
        public TextView authorLabel;
        public TextView descriptionLabel;

        private TocEntryViewHolder() {
        }

        public void setViews(View convertView) {
            kickerLabel = convertView.findViewById(R.id.maggioTocEntryKickerLabel);
            titleLabel = convertView.findViewById(R.id.maggioTocEntryTitleLabel);
            pageNumberLabel = convertView.findViewById(R.id.maggioTocEntryPageNumberLabel);
            authorLabel = convertView.findViewById(R.id.maggioTocEntryAuthorLabel);
            descriptionLabel = convertView.findViewById(R.id.maggioTocEntryDescriptionLabel);
        }

        /**
         * Labels whose text is empty are set to GONE so they take no space. Their text is still
         * assigned below, so a reused row never shows stale text. The kicker, author and
         * description must not be null, because isEmpty is called on each of them.
         */
        public void populate(Article article) {
            if (!article.getKicker().isEmpty()) {
                kickerLabel.setVisibility(View.VISIBLE);
            } else {
                kickerLabel.setVisibility(View.GONE);
            }

            if (!article.getAuthor().isEmpty()) {
                authorLabel.setVisibility(View.VISIBLE);
            } else {
                authorLabel.setVisibility(View.GONE);
            }

            if (!article.getShortDescription().isEmpty()) {
                descriptionLabel.setVisibility(View.VISIBLE);
            } else {
                descriptionLabel.setVisibility(View.GONE);
            }

            // A fixed locale keeps the upper-casing the same regardless of the device language.
            kickerLabel.setText(article.getKicker().toUpperCase(Locale.US));
            titleLabel.setText(article.getTitle());
            pageNumberLabel.setText(String.valueOf(article.getIndexOfFirstPageForDisplay()));
            authorLabel.setText(article.getAuthor());
            descriptionLabel.setText(article.getShortDescription());
        }
    }
}
