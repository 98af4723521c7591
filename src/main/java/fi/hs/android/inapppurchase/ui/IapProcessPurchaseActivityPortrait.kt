/*
 * Unchanged subclass that createIntent picks for non-tablet devices when rotatePhoneActivities is
 * false.
 */
package fi.hs.android.inapppurchase.ui

class IapProcessPurchaseActivityPortrait : IapProcessPurchaseActivity()
