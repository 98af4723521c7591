/*
 * Declares the abstract binding for the article_head_department layout. It holds the bound Article
 * in mArticle and exposes it through getArticle. setArticle is left to the implementation, which
 * also schedules the rebind, and the static inflate builds the view tree and casts the result to
 * this type.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.R;
import fi.hs.android.common.api.model.Article;

public abstract class ArticleHeadDepartmentBinding extends ViewDataBinding {
    @Bindable
    public Article mArticle;
    public ArticleHeadDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setArticle(@Nullable Article article);

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    @Deprecated
    public static ArticleHeadDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes the binding component through unchanged; the cast holds only when this layout
        // produces a binding of this type.
        return (ArticleHeadDepartmentBinding)inflateInternal(inflater, R.layout.article_head_department, root, attachToRoot, bindingComponent);
    }
}
