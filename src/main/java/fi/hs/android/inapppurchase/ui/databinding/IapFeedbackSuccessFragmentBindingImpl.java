/*
 * Binds a FeedbackSuccessUi to the purchase success layout: the title, description and
 * more-details texts, the visibility of the two action containers, and four button click routes.
 * In mDirtyFlags, bit 0x1 comes from setData and bit 0x2 from invalidateAll. executeBindings takes
 * and clears these bits under the lock, refreshes text and visibility on either bit, and attaches
 * listeners only on 0x2. Clicks come back through _internalCallbackOnClick with ids 1 to 4, each
 * forwarded to the data object when it is non-null.
 */
package fi.hs.android.inapppurchase.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.inapppurchase.ui.BR;

public class IapFeedbackSuccessFragmentBindingImpl extends IapFeedbackSuccessFragmentBinding implements fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is placed by id: all ten come from mapBindings' own scan, with the root
        // ScrollView at slot 0 and the rest at slots 1 to 9 as cast below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public IapFeedbackSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the ScrollView root, 1 and 2 the title and description TextViews, 3 and
        // 7 the two containers, 4 login, 5 create-account, 6 skip, 8 go-home, and 9 the details
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public IapFeedbackSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.fenravo.snap.button.SnapButton) bindings[5]
            , (com.fenravo.snap.button.SnapButton) bindings[8]
            , (com.fenravo.snap.button.SnapButton) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.fenravo.snap.button.SnapButton) bindings[6]
            );
        this.anonymousUserActionContainer.setTag(null);
        this.createAccountButton.setTag(null);
        this.goToHomeButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.moreDetailsTxt.setTag(null);
        this.fenravoUserActionContainer.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 4);
        mCallback7 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 2);
        mCallback8 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 3);
        mCallback6 = new fi.hs.android.inapppurchase.ui.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so that the first pass binds the texts, the visibility and all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted, cast to FeedbackSuccessUi. Any other id returns false and
        // changes nothing.
        if (BR.data == variableId) {
            setData((fi.hs.android.inapppurchase.ui.FeedbackSuccessUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.inapppurchase.ui.FeedbackSuccessUi Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 refreshes the texts and visibility but leaves the listeners as attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps the bit from a concurrent setData
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when data is null: all texts are null and loggedIn is false.
        boolean dataLoggedInNot = false;
        boolean dataLoggedIn = false;
        java.lang.String dataTitle = null;
        java.lang.CharSequence dataMoreDetails = null;
        java.lang.String dataDescription = null;
        fi.hs.android.inapppurchase.ui.FeedbackSuccessUi data = mData;

        // Example: data with loggedIn true gives dataLoggedInNot false. Null data leaves
        // dataLoggedIn false and makes dataLoggedInNot true, so the anonymous container is passed
        // true and the other container false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.moreDetails
                    dataMoreDetails = data.getMoreDetails();
                    // read data.loggedIn
                    dataLoggedIn = data.getLoggedIn();
                    // read data.description
                    dataDescription = data.getDescription();
                }


                // read (!data.loggedIn)
                dataLoggedInNot = !dataLoggedIn;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two containers get opposite flags, so in any state exactly one of them is passed
            // true.
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.anonymousUserActionContainer, dataLoggedInNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreDetailsTxt, dataMoreDetails);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.fenravoUserActionContainer, dataLoggedIn);
        }
        // Listeners read mData at click time, so they are attached once on 0x2 and not rebound
        // when the data changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.createAccountButton.setOnClickListener(mCallback7);
            this.goToHomeButton.setOnClickListener(mCallback9);
            this.loginButton.setOnClickListener(mCallback6);
            this.skipButton.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 4 comes from goToHomeButton and case 3 from skipButton. Both call skip, so the
            // two buttons act the same.
            case 4: {
                // localize variables for thread safety
                // data
                fi.hs.android.inapppurchase.ui.FeedbackSuccessUi data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                // Null data makes the click do nothing, here and in each other case.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.skip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                fi.hs.android.inapppurchase.ui.FeedbackSuccessUi data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.createAccount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data
                fi.hs.android.inapppurchase.ui.FeedbackSuccessUi data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.skip();
                }
                break;
            }
            // Case 1 comes from loginButton through mCallback6.
            case 1: {
                // localize variables for thread safety
                // data
                fi.hs.android.inapppurchase.ui.FeedbackSuccessUi data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {



                    data.login();
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
