/*
 * Concrete binding for the soft paywall layout, connecting three buttons to an
 * ArticleSoftPaywallHandler. setHandlers stores the handler, raises dirty bit 0x1 and requests a
 * rebind. executeBindings then reads and clears the flags under the lock and sets each button's
 * click listener from the handler. Because the constructor calls invalidateAll, the first pass
 * runs even if no handler is ever set, leaving all three listeners null.
 */
package fi.hs.android.article.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.BR;
import fi.hs.android.article.R;

/**
 * Binding of the article_soft_paywall layout.
 */
@SuppressWarnings("unchecked")
public class ArticleSoftPaywallBindingImpl extends ArticleSoftPaywallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each button's resource id to its slot in the bindings array, so mapBindings can
        // place views found by id: buttonLeft in slot 1, buttonRight in 2 and closeButton in 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonLeft, 1);
        sViewsWithIds.put(R.id.buttonRight, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleSoftPaywallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayout root and 1 to 3 are the buttons listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArticleSoftPaywallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become the base class's public button fields, in the order the base
        // constructor expects them.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the buttons are located by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the handlers bit 0x1 together with 0x2; only 0x1 is read in
                // executeBindings.
                mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the handlers variable is accepted; any other id returns false with nothing changed.
        if (BR.handlers == variableId) {
            setHandlers((fi.hs.android.article.ArticleSoftPaywallHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable fi.hs.android.article.ArticleSoftPaywallHandler handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told that handlers changed before the rebind runs.
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so a handler set during the pass raises the
            // bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The handler is read once into a local, so all three listeners come from the same
            // object even if mHandlers changes during the pass.
            final fi.hs.android.article.ArticleSoftPaywallHandler handlers = mHandlers;
            // A null handler removes the listeners; otherwise each method reference stays tied to
            // this handler instance until the next pass.
            this.buttonLeft.setOnClickListener(handlers == null ? null : handlers::onClickLogin);
            this.buttonRight.setOnClickListener(handlers == null ? null : handlers::onClickOrder);
            this.closeButton.setOnClickListener(handlers == null ? null : handlers::onClickCancel);
        }
    }
}
