/*
 * Styles a teaser-group divider from two booleans, highlight and negative. setHighlight sets bit
 * 0x1, setNegative sets 0x2, and invalidateAll replaces the bits with 0x4; each requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only what depends on the
 * changed inputs. The root's background follows highlight alone (mask 0x5), the divider's
 * background follows highlight or negative (mask 0x7), and the root's negative state follows
 * negative alone (mask 0x6).
 */
package fi.hs.android.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsTeaserGroupDividerBindingImpl extends NewsTeaserGroupDividerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layoutWrapper has an id but no expression, so it gets slot 2; the divider is slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutWrapper, 2);
    }
    // views
    @NonNull
    public final fi.hs.android.common.ui.CustomStateFrameLayout mboundView0;

    public NewsTeaserGroupDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsTeaserGroupDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.divider.setTag(null);
        this.mboundView0 = (fi.hs.android.common.ui.CustomStateFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside each of the masks 0x5, 0x6 and 0x7, so a full refresh reapplies
                // all three outputs.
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

    /**
     * Sets bit 0x1, notifies BR.highlight observers and requests a rebind; the new value is read
     * in the next pass.
     */
    @Override
    public void setHighlight(boolean Highlight) {
        this.mHighlight = Highlight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlight);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 and notifies BR.negative observers before requesting a rebind.
     */
    @Override
    public void setNegative(boolean Negative) {
        this.mNegative = Negative;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.negative);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Values are cast to Boolean and unboxed into the setters' boolean parameter, so a null value
     * throws NullPointerException; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        if (fi.hs.android.news.BR.highlight == variableId) {
            setHighlight((java.lang.Boolean) variable);
            return true;
        }
        if (fi.hs.android.news.BR.negative == variableId) {
            setNegative((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step keeps a setter called during the pass
        // from losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlight = mHighlight;
        boolean negative = mNegative;
        android.graphics.drawable.Drawable backgroundBackgroundDrawable = null;
        android.graphics.drawable.Drawable dividerBackgroundDrawable = null;

        // Bits 0x8 to 0x100 record, in the local copy only, which side of each condition was
        // taken.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {
                    if(highlight) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // 0x5 means highlight changed or a full refresh.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(highlight) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

            // read highlight || negative
            boolean isPositiveJavaLangBooleanFalse = (highlight) || (negative);
            if ((dirtyFlags & 0x7L) != 0) {
                if(isPositiveJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Example: only setNegative called, so the bits are 0x2; 0x2 & 0x5 is 0, so no
            // background drawable is loaded, and the apply block below uses the same mask and is
            // skipped too.
            if ((dirtyFlags & 0x5L) != 0) {
                backgroundBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), highlight ? R.drawable.news_teaser_group_divider_background : R.drawable.news_teaser_background);
            }

            // Example: highlight false and negative true make the condition true, so the divider
            // gets news_teaser_group_divider_highlight; both false give news_teaser_group_divider.
            dividerBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(divider.getContext(), isPositiveJavaLangBooleanFalse ? R.drawable.news_teaser_group_divider_highlight : R.drawable.news_teaser_group_divider);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, dividerBackgroundDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, backgroundBackgroundDrawable);
        }
        // Example: a highlight-only change gives 0x1 & 0x6 = 0 and skips this; a negative-only
        // change gives 0x2 and applies stateNegative to the root.
        if ((dirtyFlags & 0x6L) != 0) {

            fi.hs.android.common.databinding.BindingUtilsKt.stateNegative(this.mboundView0, negative);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlight
        flag 1 (0x2L): negative
        flag 2 (0x4L): null
        flag 3 (0x8L): !highlight
        flag 4 (0x10L): highlight
        flag 5 (0x20L): !highlight (background)
        flag 6 (0x40L): highlight (background)
        flag 7 (0x80L): !(highlight || negative)
        flag 8 (0x100L): highlight || negative
    flag mapping end*/
}
