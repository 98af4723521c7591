// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the reader's font size and theme in the preferences. */
public class StyleManager {
    private static final String KEY_FONT_SIZE = "fi.selbenix.books.fontSize";
    private static final String KEY_THEME = "fi.selbenix.books.theme";

    private final SharedPreferences mPreferences;
    private final Context mContext;

    public StyleManager(SharedPreferences preferences, Context context) {
        mPreferences = preferences;
        mContext = context;
    }

    public int getFontSize() {
        return mPreferences.getInt(KEY_FONT_SIZE, BookLayoutSpec.FONT_SIZE_MEDIUM);
    }

    public void setFontSize(int fontSize) {
        mPreferences.edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    public Theme getTheme() {
        String identifier = mPreferences.getString(KEY_THEME, null);
        Theme theme = identifier == null ? null : Theme.getThemeWithIdentifier(identifier, mContext.getResources());
        return theme != null ? theme : Theme.getDefaultTheme(mContext);
    }

    public void setTheme(Theme theme) {
        mPreferences.edit().putString(KEY_THEME, theme.getIdentifier()).apply();
    }
}
