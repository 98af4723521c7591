/*
 * Holds the settings dialog's views and restyles them for a given font index and theme.
 * updateViews sets background and label colors, draws a border around each font button (a stronger
 * one for the selected index), previews every theme in its own colors with only the active theme
 * outlined, and scrolls the font row to center the selected button. Scroll positions depend on
 * measured widths, so a one-time global layout listener repeats the scroll, without animation,
 * once the first layout has happened, using the index stored by the most recent updateViews call.
 */
package fi.selbenix.booklibraryui.books;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Helpers;

class SettingsDialogViewHolder {
    private final View mContentView;

    private final HorizontalScrollView mFontSizeButtonScrollView;
    private final LinearLayout mFontSizeButtonContainer;
    private final TextView mFontSizeLabel;
    private final TextView mThemesLabel;

    private final Button[] mFontSizeButtons;
    /**
     * Last index passed to updateViews, defaulting to 0; the first-layout listener reads it to
     * scroll to the right button.
     */
    private int mSelectedFontIndex = 0;

    private final Button[] mThemeButtons;
    private final Theme[] mThemes;

    /**
     * Corner radii of 3 and 6 dp and a border width of 2 dp, converted to pixels once in the
     * constructor.
     */
    private final float mFontCornerRadius;
    private final float mThemeCornerRadius;
    private final int mStrokeWidth;

    public SettingsDialogViewHolder(View contentView, HorizontalScrollView fontSizeButtonScrollView,
            LinearLayout fontSizeButtonContainer, TextView fontSizeLabel, TextView themesLabel,
            Button[] fontSizeButtons, Button[] themeButtons, Theme[] themes) {
        this.mContentView = contentView;
        this.mFontSizeButtonScrollView = fontSizeButtonScrollView;
        this.mFontSizeButtonContainer = fontSizeButtonContainer;
        this.mFontSizeLabel = fontSizeLabel;
        this.mThemesLabel = themesLabel;
        this.mFontSizeButtons = fontSizeButtons;
        this.mThemeButtons = themeButtons;
        this.mThemes = themes;

        Context context = contentView.getContext();

        mFontCornerRadius = Helpers.convertDpToPixels(context, 3.0f);
        mThemeCornerRadius = Helpers.convertDpToPixels(context, 6.0f);
        mStrokeWidth = (int) Helpers.convertDpToPixels(context, 2.0f);

        // Widths are 0 before the first layout, so the centering math only gives correct results
        // once this listener has fired.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs only on the first layout pass.
                mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                updateFontSizeButtonScrollView(mSelectedFontIndex, false);
            }
        });
    }

    /**
     * activeFontIndex must be a valid index into the font button array, or the scroll step throws
     * ArrayIndexOutOfBoundsException.
     */
    public void updateViews(int activeFontIndex, Theme activeTheme, boolean animate) {
        mSelectedFontIndex = activeFontIndex;

        mContentView.setBackgroundColor(activeTheme.getAuxiliaryViewBackgroundColor());

        mFontSizeLabel.setTextColor(activeTheme.getTextColor());
        mThemesLabel.setTextColor(activeTheme.getTextColor());

        updateFontSizeButtons(activeFontIndex, activeTheme);
        updateFontSizeButtonScrollView(activeFontIndex, animate);
        updateThemeButtons(activeTheme);
    }

    /**
     * Centers the active button by subtracting half of the spare width from its left edge, then
     * clamps the result to the range from -paddingLeft to containerWidth - scrollViewWidth +
     * paddingRight. With a 300 px viewport, a 40 px button at left 200 gives 200 - (300 - 40) / 2
     * = 70; a button at left 20 gives -110, which is clamped to -paddingLeft.
     */
    private void updateFontSizeButtonScrollView(int activeFontIndex, boolean animate) {
        Button activeButton = mFontSizeButtons[activeFontIndex];

        int paddingLeft = mFontSizeButtonContainer.getPaddingLeft();
        int paddingRight = mFontSizeButtonContainer.getPaddingRight();

        int scrollViewWidth = mFontSizeButtonScrollView.getWidth();
        int buttonContainerWidth = mFontSizeButtonContainer.getWidth();

        int buttonLeft = activeButton.getLeft() - (scrollViewWidth - activeButton.getWidth()) / 2;
        if (buttonLeft < -paddingLeft) {
            buttonLeft = -paddingLeft;
        } else if (buttonLeft > buttonContainerWidth - scrollViewWidth + paddingRight) {
            buttonLeft = buttonContainerWidth - scrollViewWidth + paddingRight;
        }

        if (animate) {
            TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
            int currentScrollX = mFontSizeButtonScrollView.getScrollX();
            // Animates the "scrollX" property from the current position to the target over 200 ms,
            // easing in and out.
            ObjectAnimator animator = ObjectAnimator.ofInt(mFontSizeButtonScrollView, "scrollX", currentScrollX, buttonLeft);
            animator.setDuration(200);
            animator.setInterpolator(interpolator);
            animator.start();
        } else {
            mFontSizeButtonScrollView.scrollTo(buttonLeft, 0);
        }
    }

    /**
     * All font buttons share the active theme's page color and text color; only the border color
     * marks the selected one.
     */
    private void updateFontSizeButtons(int activeFontIndex, Theme activeTheme) {
        for (int i = 0; i < mFontSizeButtons.length; ++i) {
            Button button = mFontSizeButtons[i];
            boolean isSelectedButton = i == activeFontIndex;

            button.setBackground(createButtonBackground(mFontCornerRadius, activeTheme.getPageColor(), mStrokeWidth,
                    isSelectedButton ? activeTheme.getSelectedButtonBorderColor() : activeTheme.getButtonBorderColor()));
            button.setTextColor(activeTheme.getTextColor());
        }
    }

    private void updateThemeButtons(Theme activeTheme) {
        // The button and theme arrays must be parallel, as built by SettingsDialogCreator from the
        // same themes array.
        Assertions.assertTrue(mThemeButtons.length == mThemes.length);

        for (int i = 0; i < mThemeButtons.length; ++i) {
            Button button = mThemeButtons[i];
            Theme buttonTheme = mThemes[i];
            // Themes are matched by identifier rather than by reference, so an equivalent Theme
            // instance still selects its button.
            boolean isSelectedButton = buttonTheme.getIdentifier().equals(activeTheme.getIdentifier());

            // Unselected theme buttons get a stroke width of 0, so only the active theme is
            // outlined.
            button.setBackground(createButtonBackground(mThemeCornerRadius, buttonTheme.getPageColor(), isSelectedButton ? mStrokeWidth : 0,
                    isSelectedButton ? activeTheme.getSelectedButtonBorderColor() : 0));
            button.setTextColor(buttonTheme.getTextColor());
        }
    }

    /**
     * A new drawable is built for each button on each update, so no two buttons share drawable
     * state.
     */
    private static Drawable createButtonBackground(float cornerRadius, int pageColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(pageColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);

        return drawable;
    }

}
