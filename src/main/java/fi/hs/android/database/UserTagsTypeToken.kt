/*
 * Lets Gson convert JSON to and from UserTags through this type.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.database.boa.UserTags

class UserTagsTypeToken : TypeToken<UserTags>()
