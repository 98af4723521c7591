/*
 * Abstract base for the teaser info binding, holding the layout's seven views as final fields
 * together with the variables data, highlight, negative, premium and showDepartment. An
 * implementing class maps the views, passes them to the constructor and fills the variables
 * through the abstract setters, which drive its rebinding.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsTeaserInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout articleSaved;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView department;
    /**
     * Kept as a field like the other views, so an implementing class can bind it by name.
     */
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView dummyTextBaseline;
    @NonNull
    public final android.widget.ImageView hardpaywallIcon;
    @NonNull
    public final android.view.View paddingIfNotSaveArticle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout texts;
    @NonNull
    public final fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView time;

    /**
     * Article info shown by the teaser; null until setData is called.
     */
    @Nullable
    public fi.hs.android.news.ArticleInfoData mData;

    /**
     * The boolean variables start as false, the Java default, until their setters run.
     */
    public boolean mHighlight;

    public boolean mNegative;

    public boolean mPremium;

    public boolean mShowDepartment;

    /**
     * localFieldCount goes to ViewDataBinding; the views are stored exactly as passed, so the
     * caller must supply them already cast to these types.
     */
    public NewsTeaserInfoBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.FrameLayout articleSaved,
        fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView department,
        fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView dummyTextBaseline,
        android.widget.ImageView hardpaywallIcon,
        android.view.View paddingIfNotSaveArticle,
        androidx.constraintlayout.widget.ConstraintLayout texts,
        fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView time
    ) {
        super(bindingComponent, root, localFieldCount);
        this.articleSaved = articleSaved;
        this.department = department;
        this.dummyTextBaseline = dummyTextBaseline;
        this.hardpaywallIcon = hardpaywallIcon;
        this.paddingIfNotSaveArticle = paddingIfNotSaveArticle;
        this.texts = texts;
        this.time = time;
    }

    /**
     * Implementations are expected to store the value and schedule a rebind, as the other teaser
     * bindings' setters do.
     */
    public abstract void setData(@Nullable fi.hs.android.news.ArticleInfoData data);

    public abstract void setHighlight(boolean Highlight);

    public abstract void setNegative(boolean Negative);

    public abstract void setPremium(boolean Premium);

    public abstract void setShowDepartment(boolean ShowDepartment);

}
