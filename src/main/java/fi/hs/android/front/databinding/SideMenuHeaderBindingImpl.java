/*
 * Binds the side menu header to two observables, an email string and a logged-in flag. The setters
 * register each observable in its own slot, 0 for email and 1 for loggedIn, and set bit 0x1 or
 * 0x2. Later changes to a registered observable call onFieldChange, which sets the same bit as its
 * setter. executeBindings reads the current values only for the dirty bits and then updates the
 * login and profile views and the email text. Bit 0x4 marks a full invalidation and satisfies both
 * masks.
 */
package fi.hs.android.front.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.button.SnapButton;

import fi.hs.android.front.BR;
import fi.hs.android.front.R;

public class SideMenuHeaderBindingImpl extends SideMenuHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // loginContainer and settingsIcon take slots 4 and 5 so the superclass can hold them; no
        // expression updates them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginContainer, 4);
        sViewsWithIds.put(R.id.settingsIcon, 5);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // WARNING, flag bits corresponds to fields of the class as if they were aligned one by one.
    // so a field at n position has a '1 << n' valued flag
    public long mDirtyFlags = -1L;

    public SideMenuHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, profileIcon 1, text 2, login 3, and the two id-only views 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SideMenuHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the observable slots 0 and 1 used by setEmail and
        // setLoggedIn.
        super(bindingComponent, root, 2
                , (SnapButton) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // Tags of the bound views are set to null once mapped; only the root keeps a binding tag
        // through setRootTag.
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileIcon.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.email == variableId) {
            setEmail((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.loggedIn == variableId) {
            setLoggedIn((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmail(@Nullable ObservableField<String> Email) {
        // updateRegistration ties slot 0 to this observable, so its later changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Email);
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(@Nullable ObservableBoolean LoggedIn) {
        // Slot 1 is used for the logged-in flag, matching case 1 in onFieldChange.
        updateRegistration(1, LoggedIn);
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loggedIn);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 for email and 1 for loggedIn; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoggedIn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmail(androidx.databinding.ObservableField<java.lang.String> Email, int fieldId) {
        // ObservableField and ObservableBoolean report a set through notifyChange with id 0, which
        // is the only id that marks the bit here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoggedIn(androidx.databinding.ObservableBoolean LoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> Email = mEmail;
        androidx.databinding.ObservableBoolean LoggedIn = mLoggedIn;
        // The null and false defaults remain when an observable is null or its bit is clear, and
        // they are applied only under the same masks that read them.
        java.lang.String emailString = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (Email != null) {
                // read Email.get()
                emailString = Email.get();
            }
        }
        boolean loggedInBoolean = false;
        // Example: the loggedIn observable changes and onChangeLoggedIn leaves flags 0x2; 0x2 &
        // 0x6 reads the value, and 0x2 & 0x5 is 0, so the email step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            if (LoggedIn != null) {
                // read LoggedIn.get()
                loggedInBoolean = LoggedIn.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both views receive the same boolean, one through viewVisibleUnless and the other
            // through viewVisibleIf.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleUnless(this.login, loggedInBoolean);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.profileIcon, loggedInBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null Email observable, or a null value inside it, passes null to textOrGone.
            fi.hs.android.common.databinding.BindingUtilsKt.textOrGone(this.text, emailString);
        }
    }
}
