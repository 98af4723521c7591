package fi.hs.android.common.api.model

// Style name -> type; each style name may belong to only one type
val MAP: Map<String, StyleType> = StyleType.values()
        .flatMap { type -> type.styleNames.map { it to type } }
        .fold(emptyMap<String, StyleType>()) { map, (name, type) ->
            check(!map.containsKey(name)) {
                "StyleType already contains mapping for ${type.styleNames}, type $type, new type ${map[name]}"
            }
            // Folding one pair at a time lets the check catch a duplicate name instead of silently
            // overwriting it.
            map + (name to type)
        }

/**
 * Null when theme matches no TickerTheme name.
 */
val Ticker.tickerTheme: TickerTheme?
    get() = TickerTheme.getTheme(theme)
