package app.core.query

import java.net.URLDecoder

/**
 * 查询串与表单的解析
 */
class QueryParser {
    object QueryDecoder {
        /** "a=1&b=2" to an ordered map, each name and value URL-decoded with [enc]; a name without '=' maps to "". */
        fun parse(query: String?, enc: String): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            if (query.isNullOrEmpty()) return map
            for (pair in query.split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                if (i < 0) map[URLDecoder.decode(pair, enc)] = ""
                else map[URLDecoder.decode(pair.substring(0, i), enc)] = URLDecoder.decode(pair.substring(i + 1), enc)
            }
            return map
        }
    }
}
