/*
 * Provides the top-level data binding mapper, which has no layouts of its own and hands off to the
 * mappers of the other modules. Its lookup table is empty, so both getDataBinder overloads return
 * null without reading a tag. getLayoutId returns 0 and convertBrIdToString returns null.
 * collectDependencies returns one new instance of each module mapper, which the binding library
 * consults for layouts this class does not know.
 */
package com.fenravo.snap.aluemedia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, so get returns the default 0 for every layout id and the localizedLayoutId
   * > 0 branches below are never entered.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown id reads back as 0, which is the "not ours" value checked on the next line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout is mapped here, so every id ends in null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so it never throws an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The result is 0 for every tag, including null, meaning no layout is known here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable ids are named here; each id, including 0, gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 40 equals the 40 mappers added below, so the list never grows. The list
    // order is the order in which the caller receives the mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(40);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.button.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.checkedimageview.DataBinderMapperImpl());
    result.add(new com.fenravo.snap.stock.ticker.DataBinderMapperImpl());
    result.add(new fi.hs.android.appnexus.DataBinderMapperImpl());
    result.add(new fi.hs.android.article.DataBinderMapperImpl());
    result.add(new fi.hs.android.audio.DataBinderMapperImpl());
    result.add(new fi.hs.android.cards.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.consent.DataBinderMapperImpl());
    result.add(new fi.hs.android.dialogs.DataBinderMapperImpl());
    result.add(new fi.hs.android.edition.DataBinderMapperImpl());
    result.add(new fi.hs.android.front.DataBinderMapperImpl());
    result.add(new fi.hs.android.fronttopcenterwidget.DataBinderMapperImpl());
    result.add(new fi.hs.android.inapppurchase.ui.DataBinderMapperImpl());
    result.add(new fi.hs.android.issues.DataBinderMapperImpl());
    result.add(new fi.hs.android.library.DataBinderMapperImpl());
    result.add(new fi.hs.android.localnews.DataBinderMapperImpl());
    result.add(new fi.hs.android.location.DataBinderMapperImpl());
    result.add(new fi.hs.android.mediagallery.DataBinderMapperImpl());
    result.add(new fi.hs.android.news.DataBinderMapperImpl());
    result.add(new fi.hs.android.notifications.DataBinderMapperImpl());
    result.add(new fi.hs.android.notificationsettings.DataBinderMapperImpl());
    result.add(new fi.hs.android.onboarding.DataBinderMapperImpl());
    result.add(new fi.hs.android.personal.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    result.add(new fi.hs.android.richiead.DataBinderMapperImpl());
    result.add(new fi.hs.android.safe.DataBinderMapperImpl());
    result.add(new fi.hs.android.saved.DataBinderMapperImpl());
    result.add(new fi.hs.android.search.DataBinderMapperImpl());
    result.add(new fi.hs.android.settings.DataBinderMapperImpl());
    result.add(new fi.hs.android.tag.DataBinderMapperImpl());
    result.add(new fi.hs.android.tooltip.DataBinderMapperImpl());
    result.add(new fi.hs.android.video.DataBinderMapperImpl());
    result.add(new fi.hs.android.weather.DataBinderMapperImpl());
    result.add(new fi.hs.stickycards.DataBinderMapperImpl());
    result.add(new fi.fenravo.snap.app.DataBinderMapperImpl());
    result.add(new fi.fenravo.snap.launch.DataBinderMapperImpl());
    return result;
  }
}
