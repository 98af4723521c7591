/*
 * Maps each app action to a standard action ref from the analytics kit and exposes that ref and
 * its string value.
 */
package fi.hs.android.common.api.analytics

import fi.fenravo.kit.sanomakit_analytics_base.ActionRef

enum class Action(standardActionRef: ActionRef.StandardActionRef) {
    Click(ActionRef.StandardActionRef.Click),
    Notif(ActionRef.StandardActionRef.Notif),
    Widget(ActionRef.StandardActionRef.Widget),
    SwipeRightArticle(ActionRef.StandardActionRef.SwipeRightArticle),
    SwipeLeftArticle(ActionRef.StandardActionRef.SwipeLeftArticle),
    SwipeRight(ActionRef.StandardActionRef.SwipeRight),
    SwipeLeft(ActionRef.StandardActionRef.SwipeLeft),
    SwipeRightCat(ActionRef.StandardActionRef.SwipeRightCat),
    SwipeLeftCat(ActionRef.StandardActionRef.SwipeLeftCat);

    /**
     * The constructor parameter is not kept as a property; only the ref resolved from it here is
     * kept, once per constant.
     */
    val actionRef = ActionRef.getInstance(standardActionRef)

    /**
     * Read from actionRef on every access rather than stored.
     */
    val value: String
        get() = actionRef.value
}
