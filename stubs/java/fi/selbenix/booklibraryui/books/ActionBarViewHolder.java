// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** The reader's action bar: shown or hidden, coloured by the theme, with the book's title. */
public class ActionBarViewHolder {
    private final Toolbar mToolbar;
    private final ImageButton mTocButton;
    private final TextView mTitleLabel;
    private final TextView mThemeButton;

    public ActionBarViewHolder(Toolbar toolbar, ImageButton tocButton, TextView titleLabel, TextView themeButton) {
        mToolbar = toolbar;
        mTocButton = tocButton;
        mTitleLabel = titleLabel;
        mThemeButton = themeButton;
    }

    public void toggleActionBarVisibility() {
        toggleActionBarVisibility(mToolbar.getVisibility() != View.VISIBLE);
    }

    public void toggleActionBarVisibility(boolean visible) {
        mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateViews(Theme theme, String title) {
        mToolbar.setBackgroundColor(theme.getAuxiliaryViewBackgroundColor());
        mTitleLabel.setText(title);
        mTitleLabel.setTextColor(theme.getTextColor());
        mThemeButton.setTextColor(theme.getControlTintColor());
        mTocButton.setColorFilter(theme.getControlTintColor());
    }

    public int getActionBarHeight() {
        return mToolbar.getLayoutParams() != null ? mToolbar.getLayoutParams().height : mToolbar.getHeight();
    }
}
