/*
 * Supplies the ad placements for a book, found by its Guid, through a completion that receives
 * either a list or an error.
 */
package fi.selbenix.booklibraryui.books;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.selbenix.common.Guid;

import java.util.List;

interface AdPlacementProvider {
  void adPlacements(
      @NonNull Guid bookGuid,
      @NonNull Completion completion
  );

  interface Completion {
    void onCompletion(@Nullable List<AdPlacement> adPlacements, @Nullable Exception err);
  }
}
