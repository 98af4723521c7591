/*
 * A reducer for reading-position sync. Each command maps the current state to a new state plus a
 * list of effects that yield further commands. Setup goes from RegisterUser through UpdateUser and
 * UpdateWithStoredKeys to either registering this device or reading from the server. Local audio
 * and epub changes build up in localPositions and schedule one delayed upload per batch.
 * UploadPositions snapshots the batch and sends it, and ClearUploadList or UploadFailed ends the
 * cycle by resetting hasScheduledUpload. Networking effects and the device-key save are received
 * on mainScheduler.
 */
package fi.selbenix.booklibraryui.position

import fi.selbenix.common.Log
import fi.selbenix.common.reducerstore.Effect
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.schedulers.Schedulers
import java.util.concurrent.Executor

class PositionSyncReducerContext(
    val clock: () -> Long = { System.currentTimeMillis() },
    val delay: PositionSyncDelay,
    val localStore: PositionSyncLocalStore,
    mainExecutor: Executor,
    val networking: PositionSyncNetworking,
) {

    // Wraps the given executor so that effect results are received on it.
    private val mainScheduler: Scheduler = Schedulers.from(mainExecutor)

    fun reduce(
        state: PositionSyncState,
        command: PositionSyncCommand
    ): Pair<PositionSyncState, List<Effect<PositionSyncCommand>>> {
        return when (command) {
            RegisterUser -> {
                val effect = networking.registerUser()
                    .receiveOn(mainScheduler)
                Pair(state, listOf(effect))
            }
            is UpdateUser -> {
                // The user key is stored before the stored keys are read, so the key lookup in
                // UpdateWithStoredKeys can find it.
                val newState = state.copy(userKey = command.userKey)
                val effect = localStore.readStoredKeys()
                Pair(newState, listOf(effect))
            }
            is UpdateWithStoredKeys -> {
                val newState = state.copy(deviceKeys = command.deviceKeys)
                // With no user key the effect is null, and listOfNotNull turns it into an empty
                // list. Example: with deviceKeys {A: d1}, user A reads from the server, while user
                // B has no entry and registers a device.
                val effect = newState.userKey?.let { userKey ->
                    when (command.deviceKeys[userKey]) {
                        null -> {
                            networking.registerDevice(userKey)
                                .receiveOn(mainScheduler)
                        }
                        else -> {
                            // The etag comes from the last server state and is null before any
                            // read has succeeded.
                            networking.readFromServer(userKey, newState.serverState?.etag)
                                .receiveOn(mainScheduler)
                        }
                    }
                }
                Pair(newState, listOfNotNull(effect))
            }
            is UpdateDevice -> {
                val userKey = state.userKey
                // The user key may have been cleared by ClearUserState while registration was in
                // flight. The key is then dropped and the state is left unchanged.
                if (userKey == null) {
                    Log.debug("Device key ${command.deviceKey} received but looks like we no longer have an user key")
                    Pair(state, listOf())
                } else {
                    // The map is copied so the previous state's map is never modified.
                    val newDeviceKeys = state.deviceKeys.toMutableMap()
                    newDeviceKeys[userKey] = command.deviceKey
                    val newState = state.copy(deviceKeys = newDeviceKeys)
                    val effects = listOf(
                        localStore.saveDeviceKey(userKey, command.deviceKey)
                            .receiveOn(mainScheduler),
                        networking.readFromServer(userKey, newState.serverState?.etag)
                            .receiveOn(mainScheduler)
                    )
                    Pair(newState, effects)
                }
            }
            is ReadFromServer -> {
                val userKey = state.userKey
                if (userKey == null) {
                    Log.debug("Can't read network without userKey")
                    Pair(state, listOf())
                } else {
                    val effect = networking.readFromServer(userKey, state.serverState?.etag)
                        .receiveOn(mainScheduler)

                    Pair(state, listOf(effect))
                }
            }
            is UpdateWithServerState -> {
                // Replaces the whole server state, including the etag that the next read sends.
                val newState = state.copy(serverState = command.serverState)
                Pair(newState, listOf())
            }
            is UpdateWithAudioPosition -> {
                val existingPosition = state.localPositions[command.contentId]
                // Merges with the stored entry and keeps its epub part. Example: {epub=e1,
                // audio=a1} plus audio a2 becomes {e1, a2}. With no entry it becomes {null, a2}.
                val position = existingPosition
                    ?.copy(audio = command.audioPosition)
                    ?: Position(epub = null, audio = command.audioPosition)
                val updatedLocalPositions = state.localPositions.toMutableMap()
                updatedLocalPositions[command.contentId] = position
                val newState = state.copy(
                    localPositions = updatedLocalPositions,
                    hasScheduledUpload = true
                )

                // Only the first position change since the last ClearUploadList or UploadFailed
                // schedules an upload. The check reads the old state, so later changes join the
                // pending batch instead of adding timers.
                val effects = if (state.hasScheduledUpload) {
                    listOf()
                } else {
                    // The delay receives the clock and previousUpload, the time of the last
                    // ClearUploadList (the default before any upload).
                    listOf(delay.scheduleUploadPositions(clock, newState.previousUpload))
                }
                Pair(newState, effects)
            }
            is UpdateWithEpubPosition -> {
                val existingPosition = state.localPositions[command.contentId]
                // Mirror of the audio branch: the existing audio part is kept and only epub is
                // replaced.
                val position = existingPosition
                    ?.copy(epub = command.epubPosition)
                    ?: Position(epub = command.epubPosition, audio = null)
                val updatedLocalPositions = state.localPositions.toMutableMap()
                updatedLocalPositions[command.contentId] = position
                val newState = state.copy(
                    localPositions = updatedLocalPositions,
                    hasScheduledUpload = true
                )

                // Same rule as the audio branch: the check reads the old state, so only the first
                // change schedules an upload.
                val effects = if (state.hasScheduledUpload) {
                    listOf()
                } else {
                    listOf(delay.scheduleUploadPositions(clock, newState.previousUpload))
                }
                Pair(newState, effects)
            }
            is UploadPositions -> {
                when {
                    state.userKey == null -> {
                        Log.debug("Not uploading without an user key")
                        Pair(state, listOf())
                    }
                    // Uploading needs both keys. Without them the command does nothing, and the
                    // scheduling flag is left as it is.
                    state.currentDeviceKey == null -> {
                        Log.debug("Not uploading without a device key")
                        Pair(state, listOf())
                    }
                    else -> {
                        val positionsForUpload = state.allPositionsForUpload

                        if (positionsForUpload.isEmpty()) {
                            // When nothing is pending, the command refreshes from the server
                            // instead of uploading.
                            Pair(state, listOf(Effect.action(ReadFromServer)))
                        } else {
                            // hasScheduledUpload stays true while the upload runs, so position
                            // changes in that window are stored without scheduling another upload.
                            // ClearUploadList or UploadFailed resets it.
                            val newState = state.copy(
                                localPositionsWaitingForUpload = positionsForUpload,
                                hasScheduledUpload = true
                            )

                            // Any pending delayed upload is descheduled so that its timer does not
                            // send UploadPositions again while this upload runs.
                            val effects = listOf(
                                delay.deschedule(),
                                networking.uploadPositions(newState.localPositionsWaitingForUpload)
                                    .receiveOn(mainScheduler),
                            )
                            Pair(newState, effects)
                        }
                    }
                }
            }
            is ClearUploadList -> {
                // Removes the entries that were just uploaded, empties the waiting list,
                // re-enables scheduling, and records now as previousUpload for the next delay.
                val newState = state.copy(
                    localPositions = state.localPositionsWithUploadedRemoved,
                    localPositionsWaitingForUpload = listOf(),
                    hasScheduledUpload = false,
                    previousUpload = clock.invoke()
                )
                Pair(newState, listOf())
            }
            is UploadFailed -> {
                // The waiting positions are kept, and the next position change schedules their upload.
                Pair(state.copy(hasScheduledUpload = false), listOf())
            }
            is ClearUserState -> {
                // Resets to a default state and cancels any scheduled upload, so no upload runs
                // for the cleared user.
                val newState = PositionSyncState()
                val effects = listOf(delay.deschedule())
                Pair(newState, effects)
            }
            is ReportError -> {
                // Errors are only logged, and the state is unchanged.
                Log.warn(command.error)

                Pair(state, listOf())
            }
        }
    }
}
