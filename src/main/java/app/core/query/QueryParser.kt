/*
 * Splits a query string into name-value pairs and keeps them in the order they first appear.
 */
package app.core.query

/**
 * 查询串与表单的解析
 */
class QueryParser {
    object QueryDecoder {
        /** "a=1&b=2" to an ordered map; a name without '=' maps to "". */
        fun parse(query: String?): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            if (query.isNullOrEmpty()) return map
            for (pair in query.split('&')) {
                // Skips the empty pieces that "&&", a leading '&' or a trailing '&' leave.
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                // Only the first '=' splits, and a repeated name keeps its first position but
                // takes the later value. For example, "a=1&b&c=x=y&a=2" gives {a=2, b=, c=x=y}. No
                // percent-decoding is done.
                if (i < 0) map[pair] = "" else map[pair.substring(0, i)] = pair.substring(i + 1)
            }
            return map
        }
    }
}
