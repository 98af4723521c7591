/*
 * Declares the vignette binding contract: one NewsSegment.Data variable held in mData and applied
 * to views by a subclass through setData.
 */
package fi.hs.android.news.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.NewsSegment;

public abstract class NewsTeaserVignetteBinding extends ViewDataBinding {

    public NewsSegment.Data mData;

    public NewsTeaserVignetteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(NewsSegment.Data data);

}
