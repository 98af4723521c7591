/*
 * Binds the same FilterDelegate.Data to the same four filter buttons as
 * IssuesArchiveFilterBindingImpl, but the root view is a ConstraintLayout. A new Data object, or a
 * change in one of the seven observables it returns, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the flags under the lock, reads and re-registers
 * only the dirty sources, then writes button text, enabled state and click listeners behind the
 * same masks. Bit 0x80 (setData) and bit 0x100 (invalidateAll) appear in every mask, so either one
 * refreshes everything.
 */
package fi.hs.android.issues.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.hs.android.issues.BR;

public class IssuesArchiveFilterBindingSw600dpImpl extends IssuesArchiveFilterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IssuesArchiveFilterBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 views: index 0 is the root ConstraintLayout, and indexes 1 to 4
        // are the four buttons given to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IssuesArchiveFilterBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 equals the count of local field ids, 0 to 6, handled in onFieldChange; each array
        // element is cast to the button type, and a mismatched view throws ClassCastException.
        super(bindingComponent, root, 7
            , (com.fenravo.snap.button.SnapButton) bindings[4]
            , (com.fenravo.snap.button.SnapButton) bindings[3]
            , (com.fenravo.snap.button.SnapButton) bindings[1]
            , (com.fenravo.snap.button.SnapButton) bindings[2]
            );
        // Each view's tag is set to null after the view has been mapped into a field.
        this.buttonDay.setTag(null);
        this.buttonMonth.setTag(null);
        this.buttonPaper.setTag(null);
        this.buttonYear.setTag(null);
        // The root is held as mboundView0; the superclass constructor receives only the buttons.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once all views are assigned, replacing the all-ones field initializer with bit
        // 0x100 so the first pass writes every button property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because bit 0x100 alone already
                // selects every read and write block in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, from invalidateAll, setData or an observable, means a pass is still
        // owed.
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
        // Any id other than BR.data returns false without touching mData; a non-Data value makes
        // the cast throw ClassCastException.
        if (BR.data == variableId) {
            setData((fi.hs.android.issues.archive.FilterDelegate.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable fi.hs.android.issues.archive.FilterDelegate.Data Data) {
        // Passing null is permitted; bit 0x80 then reaches every block, and each button ends up
        // with null text, disabled and without a listener.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear about the new data before the rebind is requested.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the slot number passed to updateRegistration in executeBindings: month text
        // 0, month enabled 1, day enabled 2, year text 3, year enabled 4, day text 5, paper text
        // 6. Any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMonthTextContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataMonthEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataDayEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataYearTextContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataYearEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDataDayTextContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataPaperTextContext((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataMonthTextContext(androidx.databinding.ObservableField<java.lang.String> DataMonthTextContext, int fieldId) {
        // Bit 0x1 is set only for BR._all, the id ObservableField and ObservableBoolean report
        // when set is called; other ids return false and schedule nothing. The handlers below
        // apply the same test for bits 0x2 through 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataMonthEnabled(androidx.databinding.ObservableBoolean DataMonthEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataDayEnabled(androidx.databinding.ObservableBoolean DataDayEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataYearTextContext(androidx.databinding.ObservableField<java.lang.String> DataYearTextContext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataYearEnabled(androidx.databinding.ObservableBoolean DataYearEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataDayTextContext(androidx.databinding.ObservableField<java.lang.String> DataDayTextContext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDataPaperTextContext(androidx.databinding.ObservableField<java.lang.String> DataPaperTextContext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset inside one synchronized block, so an observable firing
        // mid-pass re-marks its bit for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps every read in this pass on one Data object.
        fi.hs.android.issues.archive.FilterDelegate.Data data = mData;
        // These starting values reach the views when data or an observable is null: text null,
        // enabled false, listener null.
        java.lang.String dataMonthTextContext = null;
        androidx.databinding.ObservableField<java.lang.String> dataMonthTextInt0Data = null;
        boolean dataMonthEnabled = false;
        androidx.databinding.ObservableBoolean dataMonthEnabledInt1Data = null;
        boolean dataDayEnabled = false;
        androidx.databinding.ObservableBoolean dataDayEnabledInt2Data = null;
        java.lang.String dataYearTextContext = null;
        androidx.databinding.ObservableField<java.lang.String> dataYearTextInt3Data = null;
        boolean dataYearEnabled = false;
        androidx.databinding.ObservableBoolean dataYearEnabledInt4Data = null;
        java.lang.String dataDayTextContext = null;
        androidx.databinding.ObservableField<java.lang.String> dataDayTextInt5Data = null;
        android.view.View.OnClickListener dataYearOnClickListener = null;
        android.view.View.OnClickListener dataDayOnClickListener = null;
        android.view.View.OnClickListener dataMonthOnClickListener = null;
        android.view.View.OnClickListener dataPaperOnClickListener = null;
        java.lang.String dataPaperTextContext = null;
        androidx.databinding.ObservableField<java.lang.String> dataPaperTextInt6Data = null;

        // With no bit of 0x1ff set, the method writes nothing, because every later test uses a
        // subset of these nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is bit 0x1 plus 0x80 plus 0x100. For example, setData alone gives dirtyFlags
            // 0x80, and 0x80 & 0x181 is 0x80, so month text is fetched again from the new object
            // and its observable is re-registered.
            if ((dirtyFlags & 0x181L) != 0) {

                if (data != null) {
                    // read data.monthText(getRoot().getContext())
                    dataMonthTextInt0Data = data.monthText(getRoot().getContext());
                }
                // Called whether or not data was null, so slot 0 always matches the observable
                // just read, null included, and its later set calls reach onFieldChange case 0.
                updateRegistration(0, dataMonthTextInt0Data);


                if (dataMonthTextInt0Data != null) {
                    // read data.monthText(getRoot().getContext()).get()
                    dataMonthTextContext = dataMonthTextInt0Data.get();
                }
            }
            // Click listeners are read through ordinary getters with no observable behind them, so
            // they refresh only on setData or invalidateAll, never on a local field change.
            if ((dirtyFlags & 0x180L) != 0) {

                if (data != null) {
                    // read data.yearOnClickListener
                    dataYearOnClickListener = data.getYearOnClickListener();
                    // read data.dayOnClickListener
                    dataDayOnClickListener = data.getDayOnClickListener();
                    // read data.monthOnClickListener
                    dataMonthOnClickListener = data.getMonthOnClickListener();
                    // read data.paperOnClickListener
                    dataPaperOnClickListener = data.getPaperOnClickListener();
                }
            }
            // Month enabled follows the same read-register-get sequence with slot 1 and bit 0x2,
            // as do day enabled, year text, year enabled, day text and paper text with slots 2 to
            // 6.
            if ((dirtyFlags & 0x182L) != 0) {

                if (data != null) {
                    // read data.monthEnabled
                    dataMonthEnabledInt1Data = data.getMonthEnabled();
                }
                updateRegistration(1, dataMonthEnabledInt1Data);


                if (dataMonthEnabledInt1Data != null) {
                    // read data.monthEnabled.get()
                    dataMonthEnabled = dataMonthEnabledInt1Data.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (data != null) {
                    // read data.dayEnabled
                    dataDayEnabledInt2Data = data.getDayEnabled();
                }
                updateRegistration(2, dataDayEnabledInt2Data);


                if (dataDayEnabledInt2Data != null) {
                    // read data.dayEnabled.get()
                    dataDayEnabled = dataDayEnabledInt2Data.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (data != null) {
                    // read data.yearText(getRoot().getContext())
                    dataYearTextInt3Data = data.yearText(getRoot().getContext());
                }
                updateRegistration(3, dataYearTextInt3Data);


                if (dataYearTextInt3Data != null) {
                    // read data.yearText(getRoot().getContext()).get()
                    dataYearTextContext = dataYearTextInt3Data.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (data != null) {
                    // read data.yearEnabled
                    dataYearEnabledInt4Data = data.getYearEnabled();
                }
                updateRegistration(4, dataYearEnabledInt4Data);


                if (dataYearEnabledInt4Data != null) {
                    // read data.yearEnabled.get()
                    dataYearEnabled = dataYearEnabledInt4Data.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (data != null) {
                    // read data.dayText(getRoot().getContext())
                    dataDayTextInt5Data = data.dayText(getRoot().getContext());
                }
                updateRegistration(5, dataDayTextInt5Data);


                if (dataDayTextInt5Data != null) {
                    // read data.dayText(getRoot().getContext()).get()
                    dataDayTextContext = dataDayTextInt5Data.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (data != null) {
                    // read data.paperText(getRoot().getContext())
                    dataPaperTextInt6Data = data.paperText(getRoot().getContext());
                }
                updateRegistration(6, dataPaperTextInt6Data);


                if (dataPaperTextInt6Data != null) {
                    // read data.paperText(getRoot().getContext()).get()
                    dataPaperTextContext = dataPaperTextInt6Data.get();
                }
            }
        }
        // Each write uses exactly the mask of the read that produced its value, so a button
        // property is only touched when its source was re-read in this pass.
        if ((dirtyFlags & 0x184L) != 0) {

            this.buttonDay.setEnabled(dataDayEnabled);
        }
        // The four listeners share mask 0x180, so they are always replaced together.
        if ((dirtyFlags & 0x180L) != 0) {

            this.buttonDay.setOnClickListener(dataDayOnClickListener);
            this.buttonMonth.setOnClickListener(dataMonthOnClickListener);
            this.buttonPaper.setOnClickListener(dataPaperOnClickListener);
            this.buttonYear.setOnClickListener(dataYearOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonDay, dataDayTextContext);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.buttonMonth.setEnabled(dataMonthEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonMonth, dataMonthTextContext);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPaper, dataPaperTextContext);
        }
        // Year enabled (0x10) and year text (0x8) have separate bits, so a change in one does not
        // rewrite the other.
        if ((dirtyFlags & 0x190L) != 0) {

            this.buttonYear.setEnabled(dataYearEnabled);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonYear, dataYearTextContext);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.monthText(getRoot().getContext())
        flag 1 (0x2L): data.monthEnabled
        flag 2 (0x4L): data.dayEnabled
        flag 3 (0x8L): data.yearText(getRoot().getContext())
        flag 4 (0x10L): data.yearEnabled
        flag 5 (0x20L): data.dayText(getRoot().getContext())
        flag 6 (0x40L): data.paperText(getRoot().getContext())
        flag 7 (0x80L): data
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
