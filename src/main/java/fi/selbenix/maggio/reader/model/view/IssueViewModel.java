/*
 * Builds one SpreadViewModel per issue spread and flattens their pages into one page list, so both
 * lists follow issue order. Both lists are filled in the constructor. addSlotInfos later splices
 * slot ad spreads into both lists and shifts the stored index of every spread and page after each
 * insertion point. invalidateSlotAdFlights hands the clean-up to each spread.
 */
package fi.selbenix.maggio.reader.model.view;

import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.model.Article;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.Size;
import fi.selbenix.maggio.reader.model.SlotAdInfo;
import fi.selbenix.maggio.reader.model.Spread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The issue as the reader shows it: its spreads and pages, with slot ad spreads placed between
 * them. Spread and page indexes here count the slot ad spreads too.
 */
public class IssueViewModel {
    private final Issue mIssue;
    private final List<SpreadViewModel> mSpreads = new ArrayList<>();
    private final List<PageViewModel> mPages = new ArrayList<>();

    public IssueViewModel(Issue issue) {
        mIssue = issue;
        for (Spread spread : issue.getSpreads()) {
            SpreadViewModel spreadViewModel = new SpreadViewModel(spread, this);
            mSpreads.add(spreadViewModel);
            // Each spread's pages are appended in turn, so page positions run on across spreads.
            mPages.addAll(spreadViewModel.getPages());
        }
    }

    public Issue getIssue() {
        return mIssue;
    }

    public String getID() {
        return mIssue.getID();
    }

    public String getGuid() {
        return mIssue.getGUID();
    }

    public String getTitle() {
        return mIssue.getTitle();
    }

    public String getProductName() {
        return mIssue.getProductName();
    }

    public String getProductTag() {
        return mIssue.getProductTag();
    }

    public String getProduct() {
        return mIssue.getProduct();
    }

    public Date getPublishDate() {
        return mIssue.getPublishDate();
    }

    public boolean supportsPortrait() {
        return mIssue.supportsPortrait();
    }

    public boolean supportsLandscape() {
        return mIssue.supportsLandscape();
    }

    public boolean usesSpreadLayout() {
        return mIssue.usesSpreadLayout();
    }

    public String getAdSlotName() {
        return mIssue.getAdSlotName();
    }

    public ArrayList<Article> getArticlesForToc() {
        ArrayList<Article> articles = mIssue.getArticlesForToc();
        // A null list from the issue becomes an empty one, so callers need no null check.
        return articles != null ? articles : new ArrayList<Article>();
    }

    public Size sizeOfGridThumbnailInOrientation(Orientation orientation) {
        return mIssue.sizeOfGridThumbnailInOrientation(orientation);
    }

    public List<SpreadViewModel> getSpreads() {
        return mSpreads;
    }

    public SpreadViewModel getSpread(int index) {
        return mSpreads.get(index);
    }

    public int spreadCount() {
        return mSpreads.size();
    }

    public PageViewModel getPage(int index) {
        return mPages.get(index);
    }

    public int pageCount() {
        return mPages.size();
    }

    /**
     * Places a one-page slot ad spread at each info's spread index, counted before any of them is
     * placed. The spreads and pages after it move one index on.
     */
    public void addSlotInfos(List<SlotAdInfo> slotAdInfos) {
        // Sorting a copy leaves the caller's list in its own order.
        List<SlotAdInfo> infos = new ArrayList<>(slotAdInfos);
        // Ascending order lets each info add the count already placed. For example, infos at 2 and
        // 5 go to 2 and then to 5+1=6, just before the spread that was at 5. Two infos at 2 land
        // at 2 and 3.
        Collections.sort(infos, Comparator.comparingInt(SlotAdInfo::getSpreadIndex));
        int inserted = 0;
        for (SlotAdInfo info : infos) {
            int spreadIndex = info.getSpreadIndex() + inserted;
            // The ad page goes where the displaced spread's first page was. At the end of the
            // spreads it goes after the last page. An index past spreadCount makes the add below
            // throw IndexOutOfBoundsException.
            int pageIndex = spreadIndex < mSpreads.size()
                    ? mSpreads.get(spreadIndex).getFirstPage().getIndexInIssue()
                    : mPages.size();
            // Shifting runs before the insert, so the new slot spread, built with its final
            // indexes, is not shifted.
            for (int i = spreadIndex; i < mSpreads.size(); i++) {
                mSpreads.get(i).incrementIndexInIssue();
            }
            for (int i = pageIndex; i < mPages.size(); i++) {
                mPages.get(i).incrementIndexInIssue();
            }
            SpreadViewModel slotSpread = new SpreadViewModel(info, spreadIndex, pageIndex, this);
            mSpreads.add(spreadIndex, slotSpread);
            // A slot spread adds exactly one page, its first.
            mPages.add(pageIndex, slotSpread.getFirstPage());
            inserted++;
        }
    }

    /**
     * Returns the unshown slot ad flights to the ad selector.
     */
    public void invalidateSlotAdFlights() {
        // Each spread decides for itself whether it holds a flight to return.
        for (SpreadViewModel spread : mSpreads) {
            spread.invalidateSlotAdFlight();
        }
    }

    @Override
    public String toString() {
        return "IssueViewModel{ issue=" + mIssue + ", spreads=" + mSpreads.size() + ", pages=" + mPages.size() + " }";
    }
}
