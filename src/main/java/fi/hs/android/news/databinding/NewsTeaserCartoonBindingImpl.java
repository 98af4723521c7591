/*
 * Binds a NewsSegment.Data to a cartoon teaser whose root layout, styleArticleCartoon, gets the
 * click handler and shows or hides by whether a picture exists. The title view gets three parts:
 * the lane item's story logo, a separator and its main header. The image comes from the
 * component's picture loader. setData sets bit 0x1 and invalidateAll replaces the bits with 0x2;
 * executeBindings takes and clears them under the lock and, for either bit, recomputes and applies
 * everything.
 */
package fi.hs.android.news.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.BR;
import fi.hs.android.news.R;

public class NewsTeaserCartoonBindingImpl extends NewsTeaserCartoonBinding {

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
    public final fi.hs.android.common.ui.textviews.MultiAppearanceTextView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;

    public NewsTeaserCartoonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout in slot 0, passed to the superclass as
        // styleArticleCartoon, the title view in 1 and the image in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NewsTeaserCartoonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Fails at construction without a binding component, since every pass calls
        // getPictureLoader and getNewsBindingUtils on it.
        ensureBindingComponentIsNotNull(fi.hs.android.news.NewsBindingUtils.class);
        this.mboundView1 = (fi.hs.android.common.ui.textviews.MultiAppearanceTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.styleArticleCartoon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so a full refresh
                // rereads the data.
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
    public void setData(@Nullable fi.hs.android.news.NewsSegment.Data Data) {
        // The field is written before the bit is set, and BR.data observers are notified before
        // the rebind request.
        this.mData = Data;
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only BR.data is accepted, cast to NewsSegment.Data; any other id returns false.
        if (fi.hs.android.news.BR.data == variableId) {
            setData((fi.hs.android.news.NewsSegment.Data) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together means a setData during a pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.hs.android.news.NewsSegment.Data data = mData;
        java.lang.String dataContentModelLaneItemStoryLogo = null;
        java.lang.String dataContentModelLaneItemMainHeader = null;
        java.lang.String title2 = null;
        boolean dataContentModelPictureNull = false;
        fi.hs.android.common.api.model.ArticleBase dataContentModelLaneItem = null;
        fi.hs.android.common.api.model.BoaPicture dataContentModelPicture = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Null data leaves the lane item and picture null, and a null lane item leaves the
            // logo and header null.
            if (data != null) {
                // read data.getLaneItem()
                dataContentModelLaneItem = data.getLaneItem();
                // read data.getPicture()
                dataContentModelPicture = data.getPicture();
            }


            if (dataContentModelLaneItem != null) {
                // read data.getLaneItem().getStoryLogo()
                dataContentModelLaneItemStoryLogo = dataContentModelLaneItem.getStoryLogo();
                // read data.getLaneItem().getMainHeader()
                dataContentModelLaneItemMainHeader = dataContentModelLaneItem.getMainHeader();
            }


            // read data.getPicture() == null
            dataContentModelPictureNull = (dataContentModelPicture) == (null);


            // read !TextUtils.isEmpty(data.getLaneItem().getStoryLogo())
            boolean isNameNonEmpty = !TextUtils.isEmpty(dataContentModelLaneItemStoryLogo);
            // Records the separator branch in the local bit copy, 0x4 when the logo is non-empty
            // and 0x8 when it is empty. Example: logo "B" and header "H" give "B", the cartoon
            // separator and "H"; an empty logo gives null, "" and "H", so no separator appears.
            if ((dirtyFlags & 0x3L) != 0) {
                if(isNameNonEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read @string/news_teaser_cartoon_title_separator
            title2 = ((isNameNonEmpty) ? (mboundView1.getResources().getString(R.string.news_teaser_cartoon_title_separator)) : (""));
        }
        // Applies all values together, even for null data; the loader then receives a null
        // picture.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setText1(dataContentModelLaneItemStoryLogo);
            this.mboundView1.setText2(title2);
            this.mboundView1.setText3(dataContentModelLaneItemMainHeader);
            this.mBindingComponent.getPictureLoader().loadPicture(this.mboundView2, dataContentModelPicture);
            // With null data or a data item whose getPicture() returns null, the flag passed to
            // viewVisibleUnless is true, and the root's visibility follows it.
            this.mBindingComponent.getNewsBindingUtils().onArticleClick(this.styleArticleCartoon, data);
            fi.hs.android.common.databinding.BindingUtilsKt.viewVisibleUnless(this.styleArticleCartoon, dataContentModelPictureNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(data.getLaneItem().getStoryLogo())
        flag 3 (0x8L): TextUtils.isEmpty(data.getLaneItem().getStoryLogo())
    flag mapping end*/
}
