package fi.selbenix.swiper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Maps origin page indexes to swiper indexes when some swiper indexes are overridden (taken by
 * ad pages). Example: with 2 and 6 overridden, origin pages 0, 1, 2, 3, 4, 5 sit at swiper
 * indexes 0, 1, 3, 4, 5, 7.
 */
public class SwiperIndexMangler {
    private final List<Integer> mSortedIndexes;

    public SwiperIndexMangler(Collection<Integer> overriddenSwiperIndexes) {
        mSortedIndexes = new ArrayList<>(overriddenSwiperIndexes);
        Collections.sort(mSortedIndexes);
    }

    public int swiperIndex(int originIndex) {
        int swiperIndex = originIndex;
        for (int overridden : mSortedIndexes) {
            if (overridden <= swiperIndex) {
                swiperIndex++;
            }
        }
        return swiperIndex;
    }

    /** For an overridden index, the origin page that follows it. */
    public int originIndex(int swiperIndex) {
        int originIndex = swiperIndex;
        for (int overridden : mSortedIndexes) {
            if (overridden < swiperIndex) {
                originIndex--;
            }
        }
        return originIndex;
    }

    public boolean isOverridden(int swiperIndex) {
        return mSortedIndexes.contains(swiperIndex);
    }

    public List<Integer> getSortedIndexes() {
        return new ArrayList<>(mSortedIndexes);
    }

    public List<Integer> getReverseSortedIndexes() {
        List<Integer> indexes = getSortedIndexes();
        Collections.reverse(indexes);
        return indexes;
    }
}
