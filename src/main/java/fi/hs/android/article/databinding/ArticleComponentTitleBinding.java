/*
 * Declares the article title binding contract: the bound Article sits in a public field, and
 * subclasses supply setArticle to store it.
 */
package fi.hs.android.article.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.model.Article;

public abstract class ArticleComponentTitleBinding extends ViewDataBinding {
    public Article mArticle;

    public ArticleComponentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setArticle(@Nullable Article Article);
}
