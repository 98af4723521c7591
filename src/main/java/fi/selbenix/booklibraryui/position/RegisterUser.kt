/*
 * Position sync command object that asks for the user to be registered.
 */
package fi.selbenix.booklibraryui.position

object RegisterUser : PositionSyncCommand()
