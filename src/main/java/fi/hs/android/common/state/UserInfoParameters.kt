package fi.hs.android.common.state

import fi.fenravo.kit.sanomakit_analytics_base.events.UserInfoParameter

/** The parameter as the number the back ends know it by, its ordinal: e.g. "2". */
fun UserInfoParameter.toNumberString(): String = ordinal.toString()
