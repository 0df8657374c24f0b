// Stand-in for the embedded HTTP server library's query multimap (c.d.a.g0.e): parse a query string,
// read a parameter's first value; b is the URL decoder used for query strings.
package c.d.a.g0;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public class e {
    public static final UnaryOperator<String> b = value -> URLDecoder.decode(value, StandardCharsets.UTF_8);
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public static e a(String text, String delimiter, boolean unquote, UnaryOperator<String> decoder) {
        e map = new e();
        for (String part : text.split(delimiter)) {
            String[] pair = part.split("=", 2);
            String name = pair[0].trim();
            String value = pair.length > 1 ? pair[1] : null;
            if (unquote && value != null && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (decoder != null) {
                name = decoder.apply(name);
                value = value == null ? null : decoder.apply(value);
            }
            map.values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    public String a(String name) {
        List<String> list = values.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
