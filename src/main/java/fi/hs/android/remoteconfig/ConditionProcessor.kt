/*
 * Decides which remote config conditions hold on this device and resolves values by condition
 * priority. Callers pass each named condition to addCondition in configuration order. Its
 * expression is split into '&&' clauses, and each clause is tried against patterns that check user
 * properties, OS, app version, app ID or the current time. Conditions that hold are ranked by the
 * order they were added. getValue returns the value of the best-ranked condition, or the default.
 */
package fi.hs.android.remoteconfig

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal fun conditionProcessor(
    userProperties: Map<String /* name */, String /* value */>,
    appVersion: String,
    googleAppId: String
) = object : ConditionProcessor {
    // Holds only conditions that evaluated true. The priority is the number of true conditions
    // already stored, so the first one added gets 0. Re-adding a stored name gives it the current
    // size as its new priority.
    private val conditionPriorities: MutableMap<String /* name */, Int /* priority */> = mutableMapOf()
    private val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    private val evaluators = sequenceOf(
        Evaluator(matcher = appUserPropertyStringRegex) { (propertyName, function, value) ->
            evaluateAppUserPropertyString(userProperties, propertyName, function, value)
        },
        Evaluator(matcher = appUserPropertyNumberRegex) { (propertyName, comparator, value) ->
            evaluateAppUserPropertyNumber(userProperties, propertyName, comparator, value)
        },
        Evaluator(matcher = deviceOsRegex) { (os) ->
            evaluateDeviceOs(os)
        },
        Evaluator(matcher = appVersionRegex) { (function, value) ->
            evaluateAppVersion(appVersion, function, value)
        },
        Evaluator(matcher = appRegex) { (appId) ->
            evaluateApp(googleAppId, appId)
        },
        Evaluator(matcher = dateTimeRegex) { (comparator, dateTime, timeZone) ->
            evaluateDateTime(dateTimeFormatter, comparator, dateTime, timeZone)
        }
    )


    override fun addCondition(name: String, expression: String) {
        if (evaluators.evaluateCondition(booleanExpression = expression)) {
            conditionPriorities[name] = conditionPriorities.size
        }
    }


    // Example: with priorities a=0 and b=1 and conditional values for b and a, the value for a
    // wins. With no active condition, the default is returned.
    override fun getValue(defaultValue: String, vararg conditionalValues: ConditionalValue): String =
        conditionalValues.asSequence().filter {
            it.conditionName in conditionPriorities
        }.minByOrNull {
            conditionPriorities[it.conditionName] ?: 0
        }?.value ?: defaultValue
}


/**
 * A clause is true only if some evaluator's pattern is found in it and that evaluator returns
 * true. A clause that no pattern matches, including an empty one, makes the whole expression
 * false.
 */
internal fun Sequence<Evaluator>.evaluateCondition(booleanExpression: String): Boolean =
    booleanExpression.split("&&").map { it.trim() }.map { expression ->
        mapNotNull { it.evaluate(expression) }.firstOrNull { it } ?: false
    }.all { it }


internal fun evaluateAppUserPropertyString(
    userProperties: Map<String /* name */, String /* value */>,
    propertyName: String,
    function: String,
    value: String
) = userProperties[propertyName]?.let {
    stringFunction(function, it, value)
} ?: false


internal fun evaluateAppUserPropertyNumber(
    userProperties: Map<String /* name */, String /* value */>,
    propertyName: String,
    comparator: String,
    value: String
) = userProperties[propertyName]?.toIntOrNull()?.let {
    // A missing or non-integer property gives false, but a non-integer literal in the condition
    // throws.
    numberComparator(comparator, it, value.toIntOrNull() ?: throw RuntimeException("Invalid integer defined in condition"))
} ?: false


internal fun evaluateDeviceOs(os: String) = os == "android"


internal fun evaluateApp(appId: String, conditionAppId: String) = appId == conditionAppId


internal fun evaluateAppVersion(appVersion: String, function: String, value: String) =
    stringFunction(function, appVersion, value)


internal fun evaluateDateTime(dateTimeFormatter: DateFormat, comparator: String, dateTime: String, timeZone: String): Boolean {
    // All date conditions share one formatter, so its time zone is set before every parse. An
    // unparseable date gives false.
    dateTimeFormatter.timeZone = TimeZone.getTimeZone(timeZone)
    return runCatching {
        dateTimeFormatter.parse(dateTime)
    }.getOrNull()?.let {
        dateTimeComparator(comparator, it)
    } ?: false
}


internal fun stringFunction(function: String, value: String, expectedValue: String) =
    when (function) {
        "contains" -> value.contains(expectedValue, ignoreCase = false)
        "notContains" -> !value.contains(expectedValue, ignoreCase = false)
        "matches" -> value.matches(Regex(expectedValue))
        "exactlyMatches" -> value == expectedValue
        else -> false
    }


// Comparators are matched in their literal \u-escaped text form
internal fun numberComparator(comparator: String, value: Int, expectedValue: Int) =
    when (comparator) {
        "\\u003c" -> value < expectedValue
        "\\u003c=" -> value <= expectedValue
        "\\u003e" -> value > expectedValue
        "\\u003e=" -> value >= expectedValue
        "==" -> value == expectedValue
        "!=" -> value != expectedValue
        else -> false
    }


/**
 * The date is compared with the current time: '<' holds while the date is still in the future,
 * '>=' once it has passed. Other comparators give false.
 */
internal fun dateTimeComparator(comparator: String, date: Date) =
    when (comparator) {
        "\\u003c" -> Date().before(date)
        "\\u003e=" -> Date().after(date)
        else -> false
    }


/**
 * Groups are greedy, so app.userProperty['tier'].contains(['gold']) yields tier, contains and
 * gold.
 */
private val appUserPropertyStringRegex = Regex("""app\.userProperty\['(.*)'\]\.(.*)\(\['(.*)'\]\)""")
private val appUserPropertyNumberRegex = Regex("""app\.userProperty\['(.*)'\]\s+(.*)\s+(\d+)""")
private val deviceOsRegex = Regex("""device\.os\s+==\s+'(.*)'""")
private val appVersionRegex = Regex("""app\.version\.(.*)\(\['(.*)'\]\)""")
private val appRegex = Regex("""app\.id\s+==\s+'(.*)'""")
private val dateTimeRegex = Regex("""dateTime\s+(.*)\s+dateTime\('(.*)',\s+'(.*)'\)""")
