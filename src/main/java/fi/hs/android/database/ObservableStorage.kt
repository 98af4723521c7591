/*
 * Caches observables for stored values, keyed first by id and then by the requested Type, so one
 * id can be watched as several types at once. getObservable creates a holder holding NotReady and
 * calls load, which reads Storage and turns the value into Success or ParseError through
 * toDbEntryType, or into defaultMissingValue when nothing is stored. set pushes new data into
 * every holder of an id, while remove, removeAll and setFailure push failures, and regained
 * connectivity reloads entries stuck on NetworkError. Holders reach their observables only through
 * weak references, and the outer map and each per-id map are guarded by their own locks.
 */
package fi.hs.android.database

import com.fenravo.android.extensions.logd
import com.fenravo.android.throwIfDebug

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.database.storage.Storage

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

import java.lang.ref.WeakReference
import java.lang.reflect.Type
import mu.KotlinLogging

@Suppress("UNCHECKED_CAST")
open class ObservableStorage<STORAGE_TYPE : Any>(
    protected val storage: Storage<STORAGE_TYPE>,
    networkMonitor: NetworkMonitor,
    private val defaultMissingValue: (onComplete: (Boolean) -> Unit) -> DbResult.Failure,
) {
    /**
     * This class never deletes entries from this map; remove and removeAll only mark the existing
     * holders NotReady.
     */
    protected val observables = mutableMapOf<String, MutableMap<Type, ObservableHolder<STORAGE_TYPE, *>>>()

    /**
     * Pairs one observable with the conversion for its Type, plus the expiry of its last Success.
     */
    class ObservableHolder<STORAGE_TYPE, T>(
        val type: Type,
        observable: MutableObservable<DbResult<T>>,
        private val toDbEntryType: (STORAGE_TYPE, Type) -> T,
    ) {
        // Zero is always in the past, so hasExpired treats a holder as expired until a set or load
        // stores a later time.
        var expiresAt: Long = 0
            private set

        // The holder can outlive its observable; once the reference is cleared, result is null and
        // setValue and setFailure do nothing.
        private val reference = WeakReference(observable)

        val observable: Observable<DbResult<T>>? get() = reference.get()

        val result get() = reference.get()?.value

        fun getValue(input: STORAGE_TYPE) = toDbEntryType(input, type)

        fun setValue(newValue: DbResult<*>, expiresAt: Long) {
            // The cast is unchecked because of erasure, so callers must pass a result built by
            // this holder's own getValue.
            reference.get()?.value = newValue as DbResult<T>
            this.expiresAt = expiresAt
        }

        fun setFailure(failure: DbResult.Failure) {
            reference.get()?.value = failure
            this.expiresAt = 0
        }
    }

    class ObservableStorageParsingException(
        private val id: String,
        cause: Throwable,
    ) : RuntimeException(cause) {
        /**
         * With a cause of IllegalStateException("bad") and id "a1", the message reads
         * "java.lang.IllegalStateException: bad (a1)".
         */
        override val message: String
            get() = "${super.message} ($id)"
    }

    // Retry entries that failed with a network error once the connection is back
    private val sub = networkMonitor.internetAvailableObservable.onChange { available ->
        if (available) {
            synchronized(observables) {
                // Holders whose observable has been collected have a null result and drop out
                // here.
                observables.mapNotNull { _, _, holder ->
                    holder.result as? DbResult.Failure.NetworkError
                }.forEach {
                    it.reload(false)
                }
            }
        }
    }

    /**
     * The default is an unchecked identity cast; a type mismatch shows up only where the value is
     * later used.
     */
    open fun <T> toDbEntryType(
        input: STORAGE_TYPE,
        type: Type,
    ): T {
        @Suppress("UNCHECKED_CAST")
        return input as T
    }

    /**
     * Used by load as the expiry of values read back from storage; the default never expires.
     */
    open fun expiresAt(id: String): Long {
        return Long.MAX_VALUE
    }

    /**
     * Returns one result per holder of the id; if the id was never observed, nothing is stored and
     * the list is empty.
     */
    fun <T> set(
        id: String,
        data: STORAGE_TYPE,
        expiresAt: Long,
        reload: (Boolean) -> Unit,
    ): List<DbResult<T>> {
        return synchronizedObservableHolders(id) {
            buildList {
                for ((_, holder) in this@synchronizedObservableHolders) {
                    val result: DbResult<T> = getResult(id, data, holder, reload)

                    val now = System.currentTimeMillis()
                    logger.debug { "setting $id to ${result::class.java.simpleName} expiresAt: $expiresAt expiresIn: ${expiresAt - now}" }
                    holder.setValue(result, expiresAt)
                    // Storage is written once per holder whose conversion succeeded: with two
                    // holders it may be written twice, and if none succeeds the old stored data
                    // stays.
                    if (result is DbResult.Success<*>) {
                        storage.set(id, data)
                    }
                    this += result
                }
            }
        } ?: emptyList()
    }

    private fun <T> getResult(
        id: String,
        value: STORAGE_TYPE,
        holder: ObservableHolder<STORAGE_TYPE, *>,
        reload: (Boolean) -> Unit,
    ): DbResult<T> {
        return try {
            // Any exception from the conversion is logged and handed to throwIfDebug, whose block
            // supplies a ParseError carrying reload.
            DbResult.Success(holder.getValue(value), reload = reload) as DbResult<T>
        } catch (e: Exception) {
            logger.error(e) { "Could not deserialize ${holder.type}" }
            throwIfDebug(ObservableStorageParsingException(id, e)) {
                DbResult.Failure.ParseError(reload)
            }
        }
    }

    /**
     * Refreshes only an existing holder whose observable is still alive and not already Success,
     * so a Success value is never re-read here.
     */
    fun <T> load(
        id: String,
        type: Type,
        reload: (Boolean) -> Unit,
    ) {
        synchronizedObservableHolders(id) {
            val holder = this[type]
            if (holder != null) {
                val current = holder.result
                if (current != null && current !is DbResult.Success<*>) {
                    storage.get(id) { result ->

                        if (result != null) {
                            holder.setValue(
                                getResult<T>(
                                    id = id,
                                    value = result,
                                    holder = holder,
                                    reload = reload
                                ),
                                expiresAt = expiresAt(id)
                            )
                        } else {
                            // A missing stored value becomes the failure from defaultMissingValue,
                            // with expiry reset to 0.
                            holder.setFailure(defaultMissingValue(reload))
                        }
                    }
                }
            }
        }
    }

    /**
     * An existing holder is reused only while its observable is alive; after collection the cast
     * yields null and a new holder replaces the old entry.
     */
    fun <T> getObservable(
        id: String,
        type: Type,
        reload: (Boolean) -> Unit,
    ): Observable<DbResult<T>> {
        return synchronized(observables) {
            observables[id, type]?.observable as? Observable<DbResult<T>> ?: run {
                // Starting at NotReady makes load see a non-null, non-Success value, so it reads
                // storage at once.
                val obs = mutableObservable<DbResult<T>>(DbResult.Failure.NotReady)
                observables[id, type] = ObservableHolder(
                    type,
                    obs
                ) { data: STORAGE_TYPE, type -> toDbEntryType(data, type) }

                load<T>(
                    id = id,
                    type = type,
                    reload = reload,
                )
                obs
            }
        }
    }

    /**
     * Yields null when the id has no holders, otherwise Unit.
     */
    fun remove(id: String): Unit? {
        return synchronized(observables) {
            storage.remove(id)
            observables[id]?.forEach {
                it.value.setFailure(DbResult.Failure.NotReady)
            }
        }
    }

    fun removeAll() {
        synchronized(observables) {
            storage.removeAll()
            observables.forEach { _, _, holder ->
                holder.setFailure(DbResult.Failure.NotReady)
            }
        }
    }

    fun setFailure(
        id: String,
        failure: DbResult.Failure,
    ) {
        synchronizedObservableHolders(id) {
            forEach { (_, holder) ->
                holder.setFailure(failure)
            }
        }
    }

    /**
     * True when the id is unknown, has no holders, or any holder lacks Success or is past its
     * expiry; with expiresAt 1000 and now 1500, 1000 < 1500 makes it expired.
     */
    fun hasExpired(id: String): Boolean {
        return synchronizedObservableHolders(id) {
            buildList {
                this@synchronizedObservableHolders.forEach { (_, holder) ->
                    if (holder.result is DbResult.Success<*>) {
                        val now = System.currentTimeMillis()
                        logger.debug { "hasExpired $id ${holder.expiresAt} ExpiresIn=${holder.expiresAt - now}" }
                        val isExpired = holder.expiresAt < now
                        this += isExpired.logd(logger) { "hasExpired $id ${holder.expiresAt} isExpired=$isExpired" }
                    } else {
                        this += true
                    }
                }
            }.let { it.isEmpty() || it.any { it } }
        } ?: true
    }

    private fun <R> synchronizedObservableHolders(
        id: String,
        block: Map<Type, ObservableHolder<STORAGE_TYPE, *>>.() -> R,
    ): R? {
        // Looks up the id under the outer lock, then runs block under the per-id inner map's lock.
        // An id that was never observed yields null, so set returns an empty list and hasExpired
        // returns true.
        return synchronized(observables) { observables[id] }?.let {
            synchronized(it) {
                block(it)
            }
        }
    }
}

/**
 * Lets callers write observables[id, type], giving null when either key is absent.
 */
operator fun <STORAGE_TYPE : Any> Map<String, Map<Type, ObservableStorage.ObservableHolder<STORAGE_TYPE, *>>>.get(
        id: String,
        type: Type
) = this[id]?.get(type)

operator fun <STORAGE_TYPE : Any> MutableMap<String, MutableMap<Type, ObservableStorage.ObservableHolder<STORAGE_TYPE, *>>>.set(
        id: String,
        type: Type,
        value: ObservableStorage.ObservableHolder<STORAGE_TYPE, *>
) {
    // The inner map is created when the first Type is registered for an id.
    this.getOrPut(id) { mutableMapOf() }[type] = value
}

/**
 * Flattens both levels so action runs once per (id, type, holder).
 */
inline fun <STORAGE_TYPE : Any> Map<String, Map<Type, ObservableStorage.ObservableHolder<STORAGE_TYPE, *>>>.forEach(
    action: (id: String, type: Type, holder: ObservableStorage.ObservableHolder<STORAGE_TYPE, *>) -> Unit
) = forEach { (id, value) ->
    value.entries.forEach { (type, holder) -> action(id, type, holder) }
}

/**
 * Flattens both levels and keeps only the non-null results of mapping.
 */
inline fun <STORAGE_TYPE : Any, OUT : Any> Map<String, Map<Type, ObservableStorage.ObservableHolder<STORAGE_TYPE, *>>>.mapNotNull(
    mapping: (id: String, type: Type, holder: ObservableStorage.ObservableHolder<STORAGE_TYPE, *>) -> OUT?
) = flatMap { (id, value) -> value.entries.mapNotNull { (type, holder) -> mapping(id, type, holder) } }

/**
 * A single top-level logger used by ObservableStorage for debug and error messages.
 */
val logger = KotlinLogging.logger {}
