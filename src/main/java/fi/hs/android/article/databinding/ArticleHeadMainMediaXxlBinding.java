/*
 * Declares the views and variables of the article_head_main_media_xxl layout: a picture, a play
 * icon and a title container, plus the article and media that a subclass binds. The setters are
 * abstract, so the subclass can record dirty state when a value is set; the getters return the
 * last stored values.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.R;
import fi.hs.android.common.api.model.Article;
import fi.hs.android.common.api.model.Media;
import fi.hs.android.common.ui.CustomStateLinearLayout;
import fi.hs.android.common.ui.RatioImageView;

public abstract class ArticleHeadMainMediaXxlBinding extends ViewDataBinding {
    @NonNull
    public final RatioImageView picture;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final CustomStateLinearLayout titleContainer;

    /**
     * Set by the subclass setters and read back by the getters; null until a value is set.
     */
    public Article mArticle;
    public Media mMedia;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers; the
     * views come from the subclass's mapped bindings array.
     */
    public ArticleHeadMainMediaXxlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RatioImageView picture, ImageView playIcon, CustomStateLinearLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
        this.playIcon = playIcon;
        this.titleContainer = titleContainer;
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

    @NonNull
    @Deprecated
    public static ArticleHeadMainMediaXxlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through inflateInternal and returns it as this type; with
        // attachToRoot true the inflated view is added to root.
        return ViewDataBinding.<ArticleHeadMainMediaXxlBinding>inflateInternal(inflater, R.layout.article_head_main_media_xxl, root, attachToRoot, component);
    }
}
