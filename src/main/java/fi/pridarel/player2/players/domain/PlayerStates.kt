/*
 * Groups PlayerState values into named sets that player logic tests membership against, since a
 * state mixes an ad or content phase with a play status. The sets overlap, so one state can
 * satisfy several checks. Each EnumSet is a mutable shared object, so any change to one is seen by
 * every caller.
 */
package fi.pridarel.player2.players.domain

import java.util.EnumSet

/**
 * Player states combine both content and ad phases,
 * to combine all possible states we have to have
 * some combination sets that we commonly use in the
 * player logic
 *
 */
object PlayerStates {
  /**
   * Every ad or content phase once media is in place; NotLoaded and Loading are outside.
   */
  val videoLoaded: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.BufferingAd,
    PlayerState.PlayingAd,
    PlayerState.PausedAd,
    PlayerState.BufferingContent,
    PlayerState.PlayingContent,
    PlayerState.PausedContent,
    PlayerState.EndedContent
  )
  /**
   * Playing or paused in either phase, with buffering left out.
   */
  val playInProgress: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.PlayingAd,
    PlayerState.PausedAd,
    PlayerState.PlayingContent,
    PlayerState.PausedContent
  )
  val adPlayback: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.PlayingAd,
    PlayerState.PausedAd
  )
  val contentPlayback: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.BufferingContent,
    PlayerState.PlayingContent,
    PlayerState.PausedContent,
    PlayerState.EndedContent
  )
  val loading: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.Loading,
    PlayerState.BufferingAd,
    PlayerState.BufferingContent
  )
  val tryingToPlay: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.BufferingAd,
    PlayerState.PlayingAd,
    PlayerState.BufferingContent,
    PlayerState.PlayingContent
  )
  val tryingToPlayAd: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.BufferingAd,
    PlayerState.PlayingAd
  )
  val tryingToPlayContent: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.BufferingContent,
    PlayerState.PlayingContent
  )
  val playing: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.PlayingAd,
    PlayerState.PlayingContent
  )
  /**
   * Not yet loaded, paused in either phase, or finished content.
   */
  val canBePlayed: EnumSet<PlayerState> = EnumSet.of(
    PlayerState.NotLoaded,
    PlayerState.PausedContent,
    PlayerState.PausedAd,
    PlayerState.EndedContent
  )
}
