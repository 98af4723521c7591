/*
 * Opens the audio player with the item that the supplied provider returns for the stored guid, but
 * only when a view controller is set.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.model.ItemProvider
import fi.selbenix.common.Guid

internal class OpenAudioPlayerAction(private val guid: Guid) : (ItemProvider) -> Unit {
    override fun invoke(itemProvider: ItemProvider) {
        BookLibraryController.viewController?.openAudioPlayerWithItemGuid(itemProvider.item(guid))
    }
}
