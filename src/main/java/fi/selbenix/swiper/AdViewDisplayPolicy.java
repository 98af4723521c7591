package fi.selbenix.swiper;

import android.content.Context;
import android.view.View;

/**
 * Decides where ad pages go between the origin pages of a swiper, and maps indexes both ways.
 */
public interface AdViewDisplayPolicy {

    int swiperIndex(int originIndex);

    int originIndex(int swiperIndex);

    boolean isAdIndex(int swiperIndex);

    void onWillReloadData(int originPageCount);

    void onDidReloadData();

    int getAdViewCount();

    View getAdViewForPage(int swiperIndex, Context context);

    void onRemovedPage(View content, int swiperIndex, boolean isAdIndex);

    void onPageAppeared(Swiper swiper, int swiperIndex, boolean isAdIndex, boolean isFirstAppearance);

    void onPageDisappeared(Swiper swiper, int swiperIndex, boolean isAdIndex);

    /** True while the policy itself inserts or removes ad pages. */
    boolean areAppearanceCallbacksDisabled();
}
