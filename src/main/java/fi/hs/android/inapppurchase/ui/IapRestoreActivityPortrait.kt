/*
 * Unchanged subclass that createIntent picks for phones when rotatePhoneActivities is off.
 */
package fi.hs.android.inapppurchase.ui

class IapRestoreActivityPortrait : IapRestoreActivity()
