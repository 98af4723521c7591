/*
 * Immutable pairing of an ad with the position where it is placed.
 */
package fi.selbenix.booklibraryui.books;

import androidx.annotation.NonNull;

class AdPlacement {
  @NonNull public final RichieAd ad;
  @NonNull public final AdPosition position;

  public AdPlacement(
      @NonNull RichieAd ad,
      @NonNull AdPosition position
  ) {
    this.ad = ad;
    this.position = position;
  }
}
