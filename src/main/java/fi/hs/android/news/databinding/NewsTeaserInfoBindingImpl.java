/*
 * Binds one article info row to an ArticleInfoData and four boolean flags: highlight, negative,
 * premium and showDepartment. The row holds a save button, saved/unsaved icons, a department
 * label, a time label and a paywall icon. Each setter sets its own bit in a shared dirty mask and
 * requests a rebind. The data's two ObservableBoolean fields reach that mask through
 * onFieldChange. executeBindings takes and clears the mask under the lock, derives values only for
 * dirty inputs, and records each condition's outcome in higher bits. It then writes only the views
 * whose inputs changed.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsTeaserInfoBindingImpl extends NewsTeaserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids texts and dummyTextBaseline map to slots 8 and 9, so mapBindings finds those two
     * views by id. They carry no expressions here and are only handed to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.texts, 8);
        sViewsWithIds.put(R.id.dummyTextBaseline, 9);
    }
    // views
    @NonNull
    public final fi.hs.android.common.ui.CustomStateLinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;

    public NewsTeaserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-entry array: slots 0 to 7 come from tagged views and slots 8 and
        // 9 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public NewsTeaserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields. They are ids 0 and 1 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[2]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate each view; the views are reached
        // through these fields from here on.
        this.articleSaved.setTag(null);
        this.department.setTag(null);
        this.hardpaywallIcon.setTag(null);
        this.mboundView0 = (fi.hs.android.common.ui.CustomStateLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.paddingIfNotSaveArticle.setTag(null);
        this.time.setTag(null);
        // The root tag links the view back to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit. Every mask tested in executeBindings includes
                // it, so the next pass writes each view. The assignment replaces any earlier bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, and any nonzero bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. The boolean casts unbox, so a null value for highlight,
        // negative, premium or showDepartment throws NullPointerException.
        boolean variableSet = true;
        if (BR.highlight == variableId) {
            setHighlight((boolean) variable);
        }
        else if (BR.negative == variableId) {
            setNegative((boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((fi.hs.android.news.ArticleInfoData) variable);
        }
        else if (BR.premium == variableId) {
            setPremium((boolean) variable);
        }
        else if (BR.showDepartment == variableId) {
            setShowDepartment((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value and ORs its bit under the lock: highlight 0x4, negative 0x8,
     * data 0x10, premium 0x20, showDepartment 0x40. It then notifies observers and schedules a
     * rebind; the views change only in executeBindings.
     */
    public void setHighlight(boolean Highlight) {
        this.mHighlight = Highlight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.highlight);
        super.requestRebind();
    }
    public void setNegative(boolean Negative) {
        this.mNegative = Negative;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.negative);
        super.requestRebind();
    }
    public void setData(@Nullable fi.hs.android.news.ArticleInfoData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setPremium(boolean Premium) {
        this.mPremium = Premium;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.premium);
        super.requestRebind();
    }
    public void setShowDepartment(boolean ShowDepartment) {
        this.mShowDepartment = ShowDepartment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showDepartment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for the save-article-active
        // flag, 1 for the saved flag. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSaveArticleActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataIsSaved((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataSaveArticleActive(androidx.databinding.ObservableBoolean DataSaveArticleActive, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, using bit 0x2 for the saved flag.
     */
    public final boolean onChangeDataIsSaved(androidx.databinding.ObservableBoolean DataIsSaved, int fieldId) {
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
        // The mask is copied and cleared under the lock. A setter that runs during this pass then
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean highlight = mHighlight;
        boolean negative = mNegative;
        fi.hs.android.news.ArticleInfoData data = mData;
        boolean premium = mPremium;
        boolean showDepartment = mShowDepartment;
        fi.hs.android.common.api.model.ArticleBase dataData = null;
        java.lang.String dataDepartmentTitle;
        boolean dataSaveArticleActiveGet;
        boolean dataIsSavedGet;
        boolean viewIsGoneDiamond;
        java.lang.String teaserDataArticleDateDataGetContext;
        android.view.View.OnClickListener dataToggleSavedOnClickListener;
        boolean hasDataData;
        boolean dataDataShowDiamond;

        // 0xf3 covers every input bit except highlight (0x4) and negative (0x8), which need no
        // derived values.
        if ((dirtyFlags & 0xf3L) != 0) {
            // 0x90 means data changed or a full invalidation. Null data leaves the date,
            // department title and click listener null.
            if ((dirtyFlags & 0x90L) != 0 && data != null) {
                teaserDataArticleDateDataGetContext = data.articleDate(getRoot().getContext());
                dataDepartmentTitle = data.getDepartmentTitle();
                dataToggleSavedOnClickListener = data.getToggleSavedOnClickListener();
            } else {
                teaserDataArticleDateDataGetContext = null;
                dataDepartmentTitle = null;
                dataToggleSavedOnClickListener = null;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                // updateRegistration moves the watch on local field 0 to the current data's
                // ObservableBoolean, or drops it when that is null. A missing flag reads as false.
                androidx.databinding.ObservableBoolean dataSaveArticleActive = data != null ? data.getSaveArticleActive() : null;
                // observable field
                updateRegistration(0, dataSaveArticleActive);
                dataSaveArticleActiveGet = dataSaveArticleActive != null ? dataSaveArticleActive.get() : false;
            } else {
                dataSaveArticleActiveGet = false;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                androidx.databinding.ObservableBoolean dataIsSaved = data != null ? data.isSaved() : null;
                // observable field
                updateRegistration(1, dataIsSaved);
                dataIsSavedGet = dataIsSaved != null ? dataIsSaved.get() : false;
            } else {
                dataIsSavedGet = false;
            }
            // 0xf0 is data, premium, showDepartment or full invalidation: the inputs of the
            // diamond and department logic.
            if ((dirtyFlags & 0xf0L) != 0) {
                if (data != null) {
                    dataData = data.getData();
                }
                dataDataShowDiamond = dataData != null ? dataData.getShowDiamond() : false;
                // Bits from 0x100 upward record which way each condition went. 0x80000/0x40000
                // mark diamond true/false, 0x8000/0x4000 the inverse, 0x200/0x100 not-premium
                // true/false, 0x20000/0x10000 the premium-diamond test, 0x2000/0x1000 title
                // availability and 0x800/0x400 showDepartment.
                if((dirtyFlags & 0x2f0L) != 0) {
                    if(dataDataShowDiamond) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // 0xb0 is data, premium or full invalidation, the inputs of time visibility. A
                // diamond article sets 0x4000, which enables the not-premium step below.
                if((dirtyFlags & 0xb0L) != 0) {
                    viewIsGoneDiamond = !dataDataShowDiamond;
                    if(viewIsGoneDiamond) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                } else {
                    viewIsGoneDiamond = false;
                }
                // The whole row is made visible only when the data holds an article.
                hasDataData = (dirtyFlags & 0x90L) != 0 ? dataData != null : false;
            } else {
                dataDataShowDiamond = false;
                viewIsGoneDiamond = false;
                hasDataData = false;
            }
        } else {
            dataToggleSavedOnClickListener = null;
            dataDepartmentTitle = null;
            teaserDataArticleDateDataGetContext = null;
            dataSaveArticleActiveGet = false;
            dataIsSavedGet = false;
            dataDataShowDiamond = false;
            viewIsGoneDiamond = false;
            hasDataData = false;
        }

        boolean notPremium;
        // Runs only for diamond articles (0x4000), recording 0x200 for a non-premium reader and
        // 0x100 otherwise.
        if ((dirtyFlags & 0x4000L) != 0) {
            notPremium = !premium;
            if(notPremium) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        } else {
            notPremium = false;
        }
        // For a diamond article with premium false, the article and its diamond flag are read
        // again and the diamond branch bit is set again.
        if ((dirtyFlags & 0x200L) != 0) {
            if (data != null) {
                dataData = data.getData();
            }
            if (dataData != null) {
                dataDataShowDiamond = dataData.getShowDiamond();
            }
            if((dirtyFlags & 0x2f0L) != 0) {
                if(dataDataShowDiamond) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        boolean viewIsGoneDiamondPremium;
        // 0x2f0 adds the not-premium bit to 0xf0. viewIsGoneDiamondPremium is false only when the
        // article is diamond and premium is true.
        if ((dirtyFlags & 0x2f0L) != 0) {
            viewIsGoneDiamondPremium = !(dataDataShowDiamond && premium);
            if((dirtyFlags & 0xf0L) != 0) {
                if(viewIsGoneDiamondPremium) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        } else {
            viewIsGoneDiamondPremium = false;
        }
        // the time is hidden only on diamond articles for premium readers
        boolean timeVisibleForDiamond = (dirtyFlags & 0x4000L) != 0 && notPremium ? viewIsGoneDiamondPremium : false;
        boolean timeVisible;
        // Example: with diamond true and premium true, notPremium is false, so the time is hidden.
        // With premium false, the premium-diamond test is true, so the time shows. A non-diamond
        // article shows the time at once.
        if ((dirtyFlags & 0xb0L) != 0) {
            timeVisible = viewIsGoneDiamond ? true : timeVisibleForDiamond;
        } else {
            timeVisible = false;
        }

        // The title counts as available only when 0x20000 is set and the title, read again from
        // data, is non-null.
        boolean departmentTitleAvailable = true;
        if ((dirtyFlags & 0x20000L) != 0) {
            if (data != null) {
                dataDepartmentTitle = data.getDepartmentTitle();
            }
            if (dataDepartmentTitle == null) {
                departmentTitleAvailable = false;
            }
        } else {
            departmentTitleAvailable = false;
        }
        // The premium-diamond case clears availability again, and 0x2000 or 0x1000 records the
        // result.
        if ((dirtyFlags & 0xf0L) != 0) {
            if (!viewIsGoneDiamondPremium) {
                departmentTitleAvailable = false;
            }
            dirtyFlags |= departmentTitleAvailable ? 0x2000L : 0x1000L;
        } else {
            departmentTitleAvailable = false;
        }

        // the department is shown only when requested, titled and not a premium diamond article
        float showDepartmentViewDimenNewsTe;
        // Example: with showDepartment true, a non-null title and no premium diamond, the label
        // shows with news_teaser_info_spacing as its end padding. With a null title it is hidden
        // and gets news_teaser_info_spacing_zero.
        if ((dirtyFlags & 0xf0L) != 0) {
            if (!departmentTitleAvailable) {
                showDepartment = false;
            }
            dirtyFlags |= showDepartment ? 0x800L : 0x400L;
            showDepartmentViewDimenNewsTe = this.department.getResources().getDimension(showDepartment
                    ? R.dimen.news_teaser_info_spacing : R.dimen.news_teaser_info_spacing_zero);
        } else {
            showDepartmentViewDimenNewsTe = 0.0F;
            showDepartment = false;
        }

        // Under 0x90 this binds the save button's listener, the department text and the date text.
        // The paywall icon shows for diamond articles, and the row shows when an article is
        // present.
        if ((dirtyFlags & 0x90L) != 0) {
            this.articleSaved.setOnClickListener(dataToggleSavedOnClickListener);
            fi.hs.android.common.databinding.BindingUtilsKt.setTextAndRequestLayout(this.department, dataDepartmentTitle);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.hardpaywallIcon, dataDataShowDiamond);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView0, hasDataData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, teaserDataArticleDateDataGetContext);
        }
        // The save button and the padding view take opposite visibility from the same flag, so
        // exactly one of them shows.
        if ((dirtyFlags & 0x91L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.articleSaved, dataSaveArticleActiveGet);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleUnless(this.paddingIfNotSaveArticle, dataSaveArticleActiveGet);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.department, showDepartmentViewDimenNewsTe);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.department, showDepartment);
        }
        // Highlight and negative only change the root's custom state.
        if ((dirtyFlags & 0x84L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.stateHighlight(this.mboundView0, highlight);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.stateNegative(this.mboundView0, negative);
        }
        // mboundView5 shows when the article is saved and mboundView6 when it is not.
        if ((dirtyFlags & 0x92L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.mboundView5, dataIsSavedGet);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleUnless(this.mboundView6, dataIsSavedGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleIf(this.time, timeVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
