package fi.hs.android.common.api.providers

/**
 * What a dialog shows: a native layout ([NativeDialogConfiguration]) or a web page
 * ([WebViewDialogConfiguration]).
 */
abstract class DialogConfiguration
