/*
 * Declares the abstract binding for the article_head_main_media_xl layout, with the same members
 * as the regular main-media binding. It holds final references to the picture view and the play
 * icon, plus bindable Article and Media fields. The abstract setters must be provided by the
 * implementation, which marks the dirty bits and schedules a rebind.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.R;
import fi.hs.android.common.api.model.Article;
import fi.hs.android.common.api.model.Media;
import fi.hs.android.common.ui.RatioImageView;

public abstract class ArticleHeadMainMediaXlBinding extends ViewDataBinding {
    @NonNull
    public final RatioImageView picture;
    @NonNull
    public final ImageView playIcon;
    @Bindable
    public Article mArticle;
    @Bindable
    public Media mMedia;
    /**
     * Both views come from the implementation's binding array and are assigned only here.
     */
    public ArticleHeadMainMediaXlBinding(Object _bindingComponent, View _root, int _localFieldCount, RatioImageView picture, ImageView playIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
        this.playIcon = playIcon;
    }
    public abstract void setArticle(@Nullable Article article);

    @Nullable
    public Article getArticle() {
        return mArticle;
    }
    public abstract void setMedia(@Nullable Media media);

    @Nullable
    public Media getMedia() {
        return mMedia;
    }

    @Deprecated
    public static ArticleHeadMainMediaXlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.article_head_main_media_xl and casts the result, a cast that throws
        // ClassCastException if that layout yields a different binding type.
        return (ArticleHeadMainMediaXlBinding)inflateInternal(inflater, R.layout.article_head_main_media_xl, root, attachToRoot, bindingComponent);
    }
}
