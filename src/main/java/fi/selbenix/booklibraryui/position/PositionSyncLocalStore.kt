/*
 * Stores a user-key to device-key map as JSON in a file and offers reading and saving it as
 * reducer effects. Both go through load(), which reads the file at most once and shares that
 * cached read. After a save, the in-memory copy answers later reads and the whole map is rewritten
 * on the background executor.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.Gson
import fi.selbenix.common.Helpers
import fi.selbenix.common.reducerstore.Effect
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import java.io.File
import java.util.concurrent.Executor

class PositionSyncLocalStore(
  private val backgroundExecutor: Executor,
  private val file: File,
  private val gson: Gson,
  private val mainExecutor: Executor,
) {
  /**
   * Initial until the first load(), LoadStarted while that read is shared, then Updated after any
   * save.
   */
  private var loadState: LoadState = Initial

  fun readStoredKeys(): Effect<PositionSyncCommand> {
    return Effect { onEvent ->
      load().subscribe { data ->
        val deviceKeys = data?.deviceKeys ?: emptyMap()
        onEvent(UpdateWithStoredKeys(deviceKeys))
      }
    }
  }

  fun saveDeviceKey(userKey: String, deviceKey: String): Effect<PositionSyncCommand> {
    return Effect { _ ->
      load().subscribe { data ->
        val keys = data?.deviceKeys?.toMutableMap() ?: mutableMapOf()
        keys[userKey] = deviceKey

        val update = StoredData(keys)
        loadState = Updated(update)
        saveToDisk(update)
      }
    }
  }

  private fun load(): Single<StoredData> {
    return when (val state = loadState) {
      Initial ->
        loadFromDisk().also {
          this.loadState = LoadStarted(it)
        }
      is LoadStarted -> state.future
      is Updated -> Single.just(state.storedData)
    }
  }

  private fun loadFromDisk(): Single<StoredData> {
    return Single
      .fromCallable {
        val storedDataJson = Helpers.loadStringFromDisk(file)
        val storedData = try {
          // Any parse failure becomes null here and so falls back to emptyData.
          gson.fromJson(storedDataJson, StoredData::class.java)
        } catch (e: Exception) {
          null
        }
        storedData ?: emptyData
        }
      .cache()
      .subscribeOn(Schedulers.from(backgroundExecutor))
      .observeOn(Schedulers.from(mainExecutor))
  }

  private fun saveToDisk(data: StoredData) {
    backgroundExecutor.execute {
      val serializedData = gson.toJson(data)
      Helpers.saveStringToDisk(file, serializedData)
    }
  }
}
