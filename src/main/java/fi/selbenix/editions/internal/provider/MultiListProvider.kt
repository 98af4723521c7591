/*
 * Refreshes several issue feeds, one per URL, and merges their stored per-feed files into one
 * issues JSON file when anything changed. update builds a list provider for each URL, waits for
 * all of their results, then compares a joined etag with the stored one to decide whether to
 * rebuild. The rebuild runs on the background executor, writes through a consolidator into a
 * temporary file beside the target and renames it over the target. Callers get the outcome through
 * a subject that update returns at once.
 */
package fi.selbenix.editions.internal.provider

import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.rx.error
import fi.selbenix.common.rx.success
import fi.selbenix.editions.internal.model.IssuesEtagStore
import fi.selbenix.editions.internal.model.IssuesHashStore
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

internal class MultiListProvider(
	private val urlList: List<String>,
	private val downloadQueue: IUrlDownloadQueue,
	private val issuesEtagStore: IssuesEtagStore,
	private val issuesHashStore: IssuesHashStore,
	private val backgroundExecutor: Executor,
	private val issuesJsonFileFactory: () -> File?,
	private val issuesOrgJsonFileFactory: (String) -> File?
) : EditionsProvider {

	override fun update(): Single<Boolean> {
		val subject = SingleSubject.create<Boolean>()
		val providers = urlList.map { url -> SingleListProvider(url, downloadQueue, issuesEtagStore, issuesHashStore, backgroundExecutor, issuesOrgJsonFileFactory) }
		val singles = providers.map { it.update() }

		Single.zip(singles) { updateResults ->
			val atLeastOneUpdated = updateResults.filterIsInstance<Boolean>().contains(true)
			val eTagIds = urlList.map { urlToId(it) }
			// Feeds with stored etags "a" and "b" give "a_b"; feeds with no stored etag are
			// skipped.
			val concatenatedEtag = eTagIds.mapNotNull { issuesEtagStore.etagForFeedId(it) }.joinToString("_")
			// Rebuilds even with no updated feed when the joined etag no longer matches, such as
			// after the URL list changed.
			val needsUpdate = atLeastOneUpdated || issuesEtagStore.etag != concatenatedEtag || issuesEtagStore.etag.isNullOrEmpty()
			if (needsUpdate) {
				consolidateEditionsFeed().success {
					issuesEtagStore.etag = concatenatedEtag
					subject.onSuccess(true)
				}.error { error ->
					issuesEtagStore.etag = null
					subject.onError(error)
				}
			} else {
				subject.onSuccess(false)
			}
		}.error { error ->
			subject.onError(error)
		}
		return subject
	}

	private fun consolidateEditionsFeed(): Single<Unit> {
		val subject = SingleSubject.create<Unit>()
		backgroundExecutor.execute {
			try {
				val jsonFile = issuesJsonFileFactory()
				if (jsonFile == null) {
					subject.onError(Exception("could not get issues.json file"))
					return@execute
				}
				// Creating the temp file in the target's directory keeps the later rename within
				// one folder.
				val temporaryFile = File.createTempFile("temp-issues", null, jsonFile.parentFile)

				val outputStream = FileOutputStream(temporaryFile)
				val consolidator = FeedConsolidator(outputStream)
				try {
					consolidator.open()

					// Feeds are appended in URL-list order, and any id without a file is left out.
					for (id in urlList.map { urlToId(it)}) {
						issuesOrgJsonFileFactory(id)?.let {
							consolidator.append(it)
						}
					}

					consolidator.close()
				} catch (exception: Exception) {
					// Releases the stream before deleting the partial file; the rethrow reaches
					// the outer catch, which reports the error.
					outputStream.close()
					temporaryFile.delete()
					throw exception
				}

				if (temporaryFile.renameTo(jsonFile)) {
					subject.onSuccess(Unit)
				} else {
					subject.onError(Exception("Unable to save merged issues to json file"))
				}
			} catch (exception: Exception) {
				subject.onError(exception)
			}
		}

		return subject
	}
}
