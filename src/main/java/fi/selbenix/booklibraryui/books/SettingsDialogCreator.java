/*
 * Builds the book settings dialog: it inflates a layout, fills two LinearLayout rows with square
 * buttons created in code (one per font size index, one per theme), pins the untitled, undimmed
 * window to the top of the screen at a given offset, and returns the dialog together with a
 * SettingsDialogViewHolder over the same views. A button click only passes its font index or Theme
 * to the Listener. Buttons get no background or colors here; the view holder styles them and
 * receives the button arrays in the order they were added. The themes array is passed to both the
 * theme buttons and the view holder, so index i means the same theme in each.
 */
package fi.selbenix.booklibraryui.books;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.selbenix.booklibraryui.R;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;

class SettingsDialogCreator {

    /**
     * Callbacks fired from button clicks; the font size index is the 0-based position of the
     * tapped button in the font row.
     */
    public interface Listener {
        void onSelectedFontSize(int fontSizeIndex);
        void onSelectedTheme(Theme theme);
    }

    /**
     * Pairs the dialog with its view holder; the private constructor means only this class creates
     * instances.
     */
    public static class Result {
        public final Dialog dialog;
        public final SettingsDialogViewHolder viewHolder;

        private Result(Dialog dialog, SettingsDialogViewHolder viewHolder) {
            this.dialog = dialog;
            this.viewHolder = viewHolder;
        }
    }

    /**
     * Text size in sp of the first font button; each later button is 2 sp larger, so index 3 shows
     * its text at 11 + 2 * 3 = 17 sp.
     */
    private static final float SMALLEST_FONT_SIZE = 11.0f;

    /**
     * Button sizes and margins in dp, converted to pixels each time buttons are created; every
     * button is a square of the given size.
     */
    private static final int FONT_BUTTON_SIZE_DIP = 40;
    private static final int FONT_BUTTON_PADDING_DIP = 2;
    private static final int THEME_BUTTON_SIZE_DIP = 70;
    private static final int THEME_BUTTON_PADDING_DIP = 4;

    private static final float THEME_FONT_SIZE = 13.0f; // in scaled pixels

    /**
     * Gravity.RIGHT is used rather than END, so the dialog stays at the physical right edge even
     * in right-to-left layouts.
     */
    @SuppressLint("RtlHardcoded")
    public static Result createSettingsDialog(Context context, Theme[] themes, int yOffsetPx, int availableFontSizeCount,
            boolean centerHorizontally, final Listener listener) {
        Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = View.inflate(context, R.layout.book_settings_layout, null);

        HorizontalScrollView fontSizeButtonScrollView = (HorizontalScrollView) contentView.findViewById(R.id.fontSizeButtonScrollView);

        LinearLayout fontSizeButtonContainer = (LinearLayout) contentView.findViewById(R.id.fontSizeButtonContainer);
        // Buttons are appended to the container in index order, so the returned array's index
        // matches the font size index sent to the listener.
        Button[] fontSizeButtons = createFontSizeButtons(fontSizeButtonContainer, availableFontSizeCount, listener);

        LinearLayout themeButtonContainer = (LinearLayout) contentView.findViewById(R.id.themeButtonContainer);
        Button[] themeButtons = createThemeButtons(context.getResources(), themeButtonContainer, themes, listener);

        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        // If the dialog has no window, positioning is skipped and the dialog is still returned
        // with default placement.
        if (window != null) {
            // Clearing the dim flag leaves the content behind the dialog at full brightness.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams params = window.getAttributes();
            // Horizontal gravity is combined with TOP, e.g. RIGHT | TOP, so params.y is measured
            // down from the top edge of the screen.
            params.gravity = centerHorizontally ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT;
            params.gravity |= Gravity.TOP;
            params.y = yOffsetPx;
            window.setAttributes(params);
        }

        // The label views are looked up here so the view holder can recolor them along with the
        // buttons.
        SettingsDialogViewHolder viewHolder = new SettingsDialogViewHolder(contentView, fontSizeButtonScrollView, fontSizeButtonContainer,
                (TextView) contentView.findViewById(R.id.fontSizeLabel), (TextView) contentView.findViewById(R.id.themesLabel),
                fontSizeButtons, themeButtons, themes);

        return new Result(dialog, viewHolder);
    }

    @SuppressLint("SetTextI18n")
    private static Button[] createFontSizeButtons(LinearLayout container, int availableFontSizeCount, final Listener listener) {

        final Context context = container.getContext();

        int buttonSizePx = (int) Helpers.convertDpToPixels(context, FONT_BUTTON_SIZE_DIP);
        int buttonPaddingPx = (int) Helpers.convertDpToPixels(context, FONT_BUTTON_PADDING_DIP);

        Button[] buttons = new Button[availableFontSizeCount];

        for (int fontSizeIndex = 0; fontSizeIndex < availableFontSizeCount; ++fontSizeIndex) {
            // Every font button shows the same sample text "Aa"; only the text size differs
            // between them.
            Button button = getButton(context, "Aa", buttonSizePx, buttonPaddingPx, SMALLEST_FONT_SIZE + 2.0f * fontSizeIndex);
            // The loop variable is copied into a final local so the anonymous click listener can
            // capture it.
            final int finalFontSizeIndex = fontSizeIndex;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelectedFontSize(finalFontSizeIndex);
                }
            });

            container.addView(button);

            buttons[fontSizeIndex] = button;
        }

        return buttons;
    }

    /**
     * Creates one button per theme, labelled with the theme's localized name; each click listener
     * captures its own Theme object.
     */
    private static Button[] createThemeButtons(Resources resources, LinearLayout container, Theme[] themes,
            final Listener listener) {
        final Context context = container.getContext();

        int buttonSizePx = (int) Helpers.convertDpToPixels(context, THEME_BUTTON_SIZE_DIP);
        int buttonPaddingPx = (int) Helpers.convertDpToPixels(context, THEME_BUTTON_PADDING_DIP);

        Button[] buttons = new Button[themes.length];

        for (int i = 0; i < themes.length; ++i) {
            final Theme theme = themes[i];
            Button button = getButton(context, getNameForTheme(resources, theme), buttonSizePx, buttonPaddingPx, THEME_FONT_SIZE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelectedTheme(theme);
                }
            });

            container.addView(button);

            buttons[i] = button;
        }

        return buttons;
    }

    /**
     * Compares the identifier with those of newly built white, sepia, dark and black themes and
     * returns the matching string resource. An unknown identifier is logged as an error and shown
     * as the button label unchanged, so the dialog still opens.
     */
    private static String getNameForTheme(Resources resources, Theme theme) {
        String identifier = theme.getIdentifier();

        if (identifier.equals(Theme.white(resources).getIdentifier())) {
            return resources.getString(R.string.theme_name_white);
        } else if (identifier.equals(Theme.sepia(resources).getIdentifier())) {
            return resources.getString(R.string.theme_name_sepia);
        } else if (identifier.equals(Theme.dark(resources).getIdentifier())) {
            return resources.getString(R.string.theme_name_dark);
        } else if (identifier.equals(Theme.black(resources).getIdentifier())) {
            return resources.getString(R.string.theme_name_black);
        } else {
            Log.error("Unknown theme '" + identifier + "', '" + theme + "'.");

            return identifier;
        }
    }

    /**
     * Removes the default Button styling so the text fits a small fixed square: a null
     * transformation method turns off automatic capitalisation, zero padding and zero minimum
     * sizes let the layout size win, and a null StateListAnimator drops the pressed elevation
     * animation.
     */
    private static Button getButton(Context context,
            String text,
            int sizePx,
            int paddingPx,
            float textSizeSp) {
        Button button = new Button(context);
        button.setText(text);
        button.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        button.setTransformationMethod(null);
        button.setPadding(0, 0, 0, 0);
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        button.setStateListAnimator(null);

        // LinearLayout.LayoutParams is required because the parent is a LinearLayout; margins go
        // on the left and right only, so adjacent buttons end up 2 * paddingPx apart.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(sizePx, sizePx);
        layoutParams.setMargins(paddingPx, 0, paddingPx, 0);
        button.setLayoutParams(layoutParams);

        return button;
    }

}
