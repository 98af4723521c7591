package com.fenravo.android.state

/** The app's exception tracker; does nothing until one is set. */
var tracker: ExceptionTracker = ExceptionTracker.noop()
