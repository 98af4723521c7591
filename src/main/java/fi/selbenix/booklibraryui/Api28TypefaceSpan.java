package fi.selbenix.booklibraryui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that applies a Typeface, or a font family when no typeface is set.
 */
class Api28TypefaceSpan extends MetricAffectingSpan {
  /**
   * Applies the font family, faking bold and italic where the created typeface lacks them.
   */
  private static void applyFontFamily(Paint paint, String family) {
    final Typeface oldTypeface = paint.getTypeface();
    final int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
    final Typeface newTypeface = Typeface.create(family, oldStyle);

    // Style bits asked for but missing from the created typeface. For example, oldStyle
    // BOLD_ITALIC (3) with a new style of ITALIC (2) gives deviation 1, so only bold is faked.
    final int deviation = oldStyle & ~newTypeface.getStyle();
    if ((deviation & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
    if ((deviation & Typeface.ITALIC) != 0) {
      // A negative skew slants the glyphs to fake italic.
      paint.setTextSkewX(-0.25f);
    }

    paint.setTypeface(newTypeface);
  }

  private final String mFamily;
  private final Typeface mTypeface;

  public Api28TypefaceSpan(Typeface typeface) {
    // This constructor always leaves the family null, so only the typeface path is reachable
    // through it.
    this(null, typeface);
  }

  private Api28TypefaceSpan(String family, Typeface typeface) {
    super();
    mFamily = family;
    mTypeface = typeface;
  }

  /**
   * Returns font family name associated with the span, `null` if typeface used.
   */
  @SuppressWarnings("unused")
  public String getFamily() {
    return mFamily;
  }

  /**
   * Returns Typeface associated with the span, or `null` if font family used.
   */
  @SuppressWarnings("unused")
  public Typeface getTypeface() {
    return mTypeface;
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    updateTypeface(textPaint);
  }

  @Override
  public void updateMeasureState(TextPaint textPaint) {
    updateTypeface(textPaint);
  }

  private void updateTypeface(Paint paint) {
    // The typeface wins over the family. When both are null, the paint is left unchanged.
    if (mTypeface != null) {
      paint.setTypeface(mTypeface);
    } else if (mFamily != null) {
      applyFontFamily(paint, mFamily);
    }
  }
}
