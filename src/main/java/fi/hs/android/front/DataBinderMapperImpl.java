/*
 * Maps this module's layout resource ids and root view tags to binding objects for the front
 * screen, toolbar link and side menu layouts. getDataBinder first turns a layout id into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the matching binding class. getLayoutId
 * does the reverse step, from a tag string back to a layout resource id. collectDependencies
 * returns thirteen further DataBinderMapper instances from other modules and libraries.
 */
package fi.hs.android.front;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.front.databinding.FrontActivityBindingImpl;
import fi.hs.android.front.databinding.FrontToolbarTextLinkBindingImpl;
import fi.hs.android.front.databinding.SideMenuBindingImpl;
import fi.hs.android.front.databinding.SideMenuHeaderBindingImpl;
import fi.hs.android.front.databinding.SideMenuItemBindingImpl;
import fi.hs.android.front.databinding.SideMenuItemHeaderBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the id is not one of this module's six layouts.
     */
    private static final int LAYOUT_FRONTACTIVITY = 1;

    private static final int LAYOUT_FRONTTOOLBARTEXTLINK = 2;

    private static final int LAYOUT_SIDEMENU = 3;

    private static final int LAYOUT_SIDEMENUHEADER = 4;

    private static final int LAYOUT_SIDEMENUITEM = 5;

    private static final int LAYOUT_SIDEMENUITEMHEADER = 6;

    /**
     * Filled once in the static block below with six entries, one per layout; the capacity of 6
     * matches that count.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.front_activity, LAYOUT_FRONTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.front_toolbar_text_link, LAYOUT_FRONTTOOLBARTEXTLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu, LAYOUT_SIDEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_header, LAYOUT_SIDEMENUHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_item, LAYOUT_SIDEMENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_item_header, LAYOUT_SIDEMENUITEMHEADER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.side_menu gives 3 and reaches the LAYOUT_SIDEMENU case; a layout id
        // from another module gives 0, skips the switch, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for this module's layouts, so a view from a foreign layout
            // never needs one.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag fails loudly here instead of returning
                // null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRONTACTIVITY: {
                    // Only the exact "_0" tag is accepted; any other tag on a known layout throws
                    // IllegalArgumentException that includes the tag received.
                    if("layout/front_activity_0".equals(tag)) {
                        return new FrontActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for front_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FRONTTOOLBARTEXTLINK: {
                    if("layout/front_toolbar_text_link_0".equals(tag)) {
                        return new FrontToolbarTextLinkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for front_toolbar_text_link is invalid. Received: " + tag);
                }
                case  LAYOUT_SIDEMENU: {
                    if("layout/side_menu_0".equals(tag)) {
                        return new SideMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for side_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_SIDEMENUHEADER: {
                    if("layout/side_menu_header_0".equals(tag)) {
                        return new SideMenuHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for side_menu_header is invalid. Received: " + tag);
                }
                case  LAYOUT_SIDEMENUITEM: {
                    if("layout/side_menu_item_0".equals(tag)) {
                        return new SideMenuItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for side_menu_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SIDEMENUITEMHEADER: {
                    if("layout/side_menu_item_header_0".equals(tag)) {
                        return new SideMenuItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for side_menu_item_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the lookup, since every known case either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is read only
        // when at least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; a null tag throws, and otherwise this overload
            // ends by returning null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for null or for any tag not listed; each listed tag maps back to its layout,
        // e.g. "layout/side_menu_0" gives R.layout.side_menu, the inverse of the tag check in
        // getDataBinder.
        if (tag == null) {
            return 0;
        }
        if ("layout/front_activity_0".equals(tag)) {
            return R.layout.front_activity;
        }
        if ("layout/front_toolbar_text_link_0".equals(tag)) {
            return R.layout.front_toolbar_text_link;
        }
        if ("layout/side_menu_0".equals(tag)) {
            return R.layout.side_menu;
        }
        if ("layout/side_menu_header_0".equals(tag)) {
            return R.layout.side_menu_header;
        }
        if ("layout/side_menu_item_0".equals(tag)) {
            return R.layout.side_menu_item;
        }
        if ("layout/side_menu_item_header_0".equals(tag)) {
            return R.layout.side_menu_item_header;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the catch-all id 0 has a name here; every other id, such as BR.text, yields null.
        if (localId == BR._all) {
            return "_all";
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 13 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenravo.android.DataBinderMapperImpl());
        result.add(new com.fenravo.snap.button.DataBinderMapperImpl());
        result.add(new fi.hs.android.bottomnavigation.DataBinderMapperImpl());
        result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
        result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
        result.add(new fi.hs.android.consent.DataBinderMapperImpl());
        result.add(new fi.hs.android.dialogs.DataBinderMapperImpl());
        result.add(new fi.hs.android.fronttopcenterwidget.DataBinderMapperImpl());
        result.add(new fi.hs.android.inapppurchase.ui.DataBinderMapperImpl());
        result.add(new fi.hs.android.onboarding.DataBinderMapperImpl());
        result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
        result.add(new fi.hs.android.weather.DataBinderMapperImpl());
        return result;
    }
}
