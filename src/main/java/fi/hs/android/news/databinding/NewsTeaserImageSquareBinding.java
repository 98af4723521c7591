/*
 * Abstract base for the square teaser image binding, holding the segment data and the gradient
 * drawable that the implementing class reads in executeBindings; only data has an abstract setter.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsTeaserImageSquareBinding extends ViewDataBinding {

    @Nullable
    public fi.hs.android.news.NewsSegment.Data mData;

    @Nullable
    public android.graphics.drawable.Drawable mGradient;

    public NewsTeaserImageSquareBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable fi.hs.android.news.NewsSegment.Data data);

}
