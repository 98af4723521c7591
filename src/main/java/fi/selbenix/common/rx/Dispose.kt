/*
 * Lets a subscription join a composite disposable inside a call chain.
 */
package fi.selbenix.common.rx

import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.disposables.Disposable

public fun Disposable.disposeIn(cd: CompositeDisposable) {
    cd.add(this)
}
