package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler generates for the app: DataBindingUtil
 * loads it and asks the mappers added here, and their dependencies, for bindings. Until the app
 * module's own mapper is in the build, it adds the module mappers that are.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new fi.hs.android.bottomnavigation.DataBinderMapperImpl());
    addMapper(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    addMapper(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    addMapper(new fi.hs.android.appnexus.DataBinderMapperImpl());
    addMapper(new com.fenravo.snap.button.DataBinderMapperImpl());
    addMapper(new fi.hs.android.dialogs.DataBinderMapperImpl());
    addMapper(new fi.hs.android.article.DataBinderMapperImpl());
    addMapper(new fi.hs.android.fronttopcenterwidget.DataBinderMapperImpl());
    addMapper(new fi.hs.android.consent.DataBinderMapperImpl());
    addMapper(new fi.hs.android.notificationsettings.DataBinderMapperImpl());
    addMapper(new fi.hs.android.news.DataBinderMapperImpl());
    addMapper(new com.fenravo.snap.stock.ticker.DataBinderMapperImpl());
    addMapper(new fi.hs.android.localnews.DataBinderMapperImpl());
    addMapper(new com.fenravo.snap.checkedimageview.DataBinderMapperImpl());
    addMapper(new fi.hs.android.cards.DataBinderMapperImpl());
    addMapper(new fi.hs.stickycards.DataBinderMapperImpl());
    addMapper(new fi.hs.android.inapppurchase.ui.DataBinderMapperImpl());
    addMapper(new fi.hs.android.saved.DataBinderMapperImpl());
    addMapper(new fi.hs.android.tag.DataBinderMapperImpl());
    addMapper(new fi.hs.android.search.DataBinderMapperImpl());
    addMapper(new fi.hs.android.personal.DataBinderMapperImpl());
  }
}
