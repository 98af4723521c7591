/*
 * Binds an OnboardingCard.Data to the card views. Eight observable fields of the data are tracked
 * as local fields 0 to 7. A field change, a setData call or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock; if any of the low eight bits is set, it reads every field again and pushes all the values
 * to the views. updateRegistration keeps the listeners on the current data object's fields, so
 * replacing the data object moves the observation to the new one.
 */
package fi.hs.android.cards.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.cards.BR;
import fi.hs.android.common.api.onboarding.OnboardingCard;

/**
 * Dirty bits: 0x1 data.visible, 0x2 data.title, 0x4 data.text, 0x8 data.acceptButtonText,
 * 0x10 data.backgroundHidden (observed fields), 0x20 data, 0x40 full invalidate.
 * Observed fields data.backgroundColor, data.closeButtonVisible and data.buttonVisibility
 * mark 0x20, 0x40 and 0x80; any of these causes a full rebind.
 */
public class CardsOnboardingBindingImpl extends CardsOnboardingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings collects the six tagged views of the inflated tree into an array indexed by
     * binding tag, and the other constructor unpacks that array.
     */
    public CardsOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardsOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eight observed fields of data are local fields 0 to 7, matching onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Index 0 is the root FrameLayout. The other indices feed the base class fields: 1 is
        // close, 2 content, 3 title, 4 text and 5 accept.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags are cleared once the views are mapped, so the views' tags are free
        // afterwards.
        this.mboundView0.setTag(null);
        this.onboardingCardAcceptButton.setTag(null);
        this.onboardingCardCloseButton.setTag(null);
        this.onboardingCardContent.setTag(null);
        this.onboardingCardText.setTag(null);
        this.onboardingCardTitle.setTag(null);
        // Attaches this binding to the root view so that it can be found from the view later.
        setRootTag(root);
        // Sets only bit 0x40 and requests the first rebind, which fills all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x40, which on its
                // own already forces a full rebind.
                mDirtyFlags = 0x40L;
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
        // Only the data variable (BR id 17) is known here; any other id is ignored and reported
        // with false.
        if (BR.data == variableId) {
            setData((OnboardingCard.Data) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable OnboardingCard.Data Data) {
        // The field is written before the dirty bit is set, so the rebind this call requests reads
        // the new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed field of data marks its own bit.
        if (localFieldId >= 0 && localFieldId <= 7 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives while binding
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass uses one object even if setData runs meanwhile.
        OnboardingCard.Data data = mData;
        // These defaults apply when data is null: the root and both buttons are passed false, the
        // texts become null, and the background is left as it is.
        boolean visible = false;
        CharSequence title = null;
        CharSequence text = null;
        CharSequence acceptButtonText = null;
        boolean backgroundHidden = false;
        Integer backgroundColor = null;
        boolean closeButtonVisible = false;
        boolean buttonVisible = false;

        // The mask 0xff covers bits 0 to 7. The 0x20 from setData and the 0x40 from invalidateAll
        // fall inside it, so every dirty state rebinds all the views together.
        if ((dirtyFlags & 0xffL) != 0) {
            if (data != null) {
                ObservableBoolean dataVisible = data.getVisible();
                // Registering under index 0 moves the listener from an earlier data object's field
                // to this one, so later changes arrive as onFieldChange(0, ...).
                updateRegistration(0, dataVisible);
                visible = dataVisible.get();
                ObservableField<? extends CharSequence> dataTitle = data.getTitle();
                updateRegistration(1, dataTitle);
                title = dataTitle.get();
                ObservableField<? extends CharSequence> dataText = data.getText();
                updateRegistration(2, dataText);
                text = dataText.get();
                ObservableField<? extends CharSequence> dataAcceptButtonText = data.getAcceptButtonText();
                updateRegistration(3, dataAcceptButtonText);
                acceptButtonText = dataAcceptButtonText.get();
                ObservableBoolean dataBackgroundHidden = data.getBackgroundHidden();
                updateRegistration(4, dataBackgroundHidden);
                backgroundHidden = dataBackgroundHidden.get();
                updateRegistration(5, data.getBackgroundColor());
                backgroundColor = data.getBackgroundColor().get();
                updateRegistration(6, data.getCloseButtonVisible());
                // safeUnbox turns a null Boolean into false instead of throwing.
                closeButtonVisible = ViewDataBinding.safeUnbox(data.getCloseButtonVisible().get());
                updateRegistration(7, data.getButtonVisibility());
                buttonVisible = ViewDataBinding.safeUnbox(data.getButtonVisibility().get());
            }
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onboardingCardTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onboardingCardText, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onboardingCardAcceptButton, acceptButtonText);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.onboardingCardCloseButton, closeButtonVisible);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.onboardingCardAcceptButton, buttonVisible);
            // A hidden background leaves the content transparent; otherwise its colour is the given one, if any.
            if (backgroundHidden) {
                this.onboardingCardContent.setBackground(null);
            } else if (backgroundColor != null) {
                // The colour is unboxed only after the null check. When the colour is null and the
                // background is shown, the view keeps whatever background it already had, possibly
                // one set by an earlier pass.
                this.onboardingCardContent.setBackgroundColor(backgroundColor);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
