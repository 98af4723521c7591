/*
 * Declares the binding contract for teaser content shared by several sizes: it holds the data and
 * size variables and the info, ingress, ingress frame and title views, and leaves applying them to
 * a subclass.
 */
package fi.hs.android.news.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;
import fi.hs.android.news.NewsSegment;

public abstract class NewsTeaserSMLXlContentBinding extends ViewDataBinding {

    public NewsSegment.Data mData;
    public String mSize;
    public final NewsTeaserInfoBinding info;
    public final ExtendedAppearanceTextView ingress;
    public final FrameLayout ingressIFrame;
    public final FrameLayout title;
    /**
     * The views arrive already resolved from the subclass, and the local field count is passed
     * through to ViewDataBinding.
     */
    public NewsTeaserSMLXlContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NewsTeaserInfoBinding info
        , ExtendedAppearanceTextView ingress
        , FrameLayout ingressIFrame
        , FrameLayout title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.info = info;
        this.ingress = ingress;
        this.ingressIFrame = ingressIFrame;
        this.title = title;
    }

    public abstract void setData(NewsSegment.Data data);

    /**
     * The implementation compares this string with "S", "M", "L" and "XL" to choose among four
     * headline views.
     */
    public abstract void setSize(String size);

}
