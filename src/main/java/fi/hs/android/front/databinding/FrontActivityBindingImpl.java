/*
 * Concrete binding for front_activity that wires the drawer, toolbar, side menu and an included
 * top-center widget, and pushes subscribe button data into that widget. Dirty bits in mDirtyFlags
 * record what must be rebound: 0x1 for a change reported by the side menu binding, 0x2 for new
 * subscribe button data, and 0x4 for a full invalidation. Setters and invalidateAll only mark bits
 * and request a rebind. executeBindings takes and clears the bits under the lock, applies only the
 * affected updates, then runs both child bindings.
 */
package fi.hs.android.front.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.front.BR;
import fi.hs.android.front.R;
import fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData;
import fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding;

public class FrontActivityBindingImpl extends FrontActivityBinding {

    /**
     * Describes which slots of the bindings array hold included layouts, so mapBindings can create
     * their bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in total: slot 1, the drawer, includes side_menu at slot 4, and slot 2, the
        // toolbar, includes the top-center widget at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"side_menu"},
                new int[]{4},
                new int[]{R.layout.side_menu});
        sIncludes.setIncludes(2,
                new String[]{"front_top_center_widget"},
                new int[]{3},
                new int[]{fi.hs.android.fronttopcenterwidget.R.layout.front_top_center_widget});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions take slots 5 to 9, which the constructor
        // below casts into the superclass fields.
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbarItemContainer, 6);
        sViewsWithIds.put(R.id.libraryLayout, 7);
        sViewsWithIds.put(R.id.contentLayout, 8);
        sViewsWithIds.put(R.id.bottomNavigation, 9);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrontTopCenterWidgetBinding mboundView2;
    // WARNING, flag bits corresponds to fields of the class as if they were aligned one by one.
    // so a field at n position has a '1 << n' valued flag
    public long mDirtyFlags = -1L;

    public FrontActivityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-entry array from the view tree before the other constructor
        // casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FrontActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; observed slot 0 is the side menu binding, whose changes
        // arrive in onFieldChange.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (fi.hs.android.bottomnavigation.BottomNavigationView) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (fi.hs.android.front.databinding.SideMenuBinding) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
        );
        // The drawer, root container and toolbar tags are set to null once mapped; only the root
        // gets a binding tag, through setRootTag.
        this.drawerLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrontTopCenterWidgetBinding) bindings[3];
        // Both included bindings are registered as children, and invalidateAll, hasPendingBindings
        // and executeBindings below forward to each of them.
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.right);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Starts with every bit set for a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x4 alone stands for everything, since executeBindings
            // treats it as covering both the data and the color steps.
            mDirtyFlags = 0x4L;
        }
        // The included widget and side menu are invalidated too, so a full invalidation reaches
        // all three bindings.
        mboundView2.invalidateAll();
        right.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit or either child reports pending work; only
            // the own flags are read under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (right.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.subscribeButtonData is accepted; any other id returns false without touching
        // state, and a value of another type fails at the cast.
        if (BR.subscribeButtonData == variableId) {
            setSubscribeButtonData((FrontTopCenterWidgetData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscribeButtonData(@Nullable FrontTopCenterWidgetData SubscribeButtonData) {
        // The field is written before the bit is set, so a bind pass that sees 0x2 also sees the
        // new value.
        this.mSubscribeButtonData = SubscribeButtonData;
        synchronized (this) {
            // 0x2 marks only the data, so the next executeBindings calls setData but skips the
            // background color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscribeButtonData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the side menu binding; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeRight((fi.hs.android.front.databinding.SideMenuBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeRight(fi.hs.android.front.databinding.SideMenuBinding object, int fieldId) {
        // Only a catch-all change (fieldId 0) sets bit 0x1; a specific property id returns false
        // and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter running during this
            // pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData subscribeButtonData = mSubscribeButtonData;
        // Mask 0x6 fires on new data (0x2) or full invalidation (0x4); e.g. flags 0x2 after
        // setSubscribeButtonData run setData but not the color step, and flags 0x1 alone bind
        // nothing here.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setData(subscribeButtonData);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The background comes from a color resource that no variable changes, so it is
            // applied only on a full invalidation.
            this.mboundView2.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.white15));
        }
        // Children run after this binding's own updates, so the widget binds the data it was just
        // given.
        executeBindingsOn(mboundView2);
        executeBindingsOn(right);
    }
}
