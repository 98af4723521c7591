/*
 * getDataBinder and getLayoutId translate between R.layout.weather_view and the root tag
 * "layout/weather_view_0". The first checks the tag before building WeatherViewBindingImpl, and
 * the second turns the tag back into the layout id. Ids or tags it doesn't know give null or 0.
 * The multi-view overload returns null for every input, and collectDependencies returns only the
 * base adapters' mapper.
 */
package fi.hs.android.weather;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.weather.databinding.WeatherViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data binding layout (weather_view) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_WEATHERVIEW = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        // LAYOUT_WEATHERVIEW has to stay above 0, because absent ids read back as 0 and
        // getDataBinder only goes on when the value is greater.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weather_view, LAYOUT_WEATHERVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A null tag throws above and any tag other than this one throws below, so a view
            // carrying a different tag never yields a weather_view binding.
            if("layout/weather_view_0".equals(tag)) {
                return new WeatherViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for weather_view is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/weather_view_0".equals(tag)) {
            return R.layout.weather_view;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only _all gets a name; every other id gives null.
        if (localId == BR._all) {
            return "_all";
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
