// Stand-in for Kawa 1.x's gnu.mapping.Symbol: a name interned so that one name is one object.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public final class Symbol {
    private static final Map<String, Symbol> interned = new HashMap<>();

    private final String name;

    private Symbol(String name) {
        this.name = name;
    }

    public static Symbol valueOf(String name) {
        return interned.computeIfAbsent(name, Symbol::new);
    }

    public String toString() {
        return name;
    }
}
