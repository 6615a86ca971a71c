/*
 * Turns a map from classes to layout ids into Linkers whose matchers compare an item's simple
 * class name with the key's. The list follows the map's iteration order.
 */
package com.lorvirel.edu.lexue.frontend.adapter.linker;

import com.lorvirel.edu.lexue.frontend.adapter.function.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LinkerFormat {

    public List<Linker> convert(Map<Class, Integer> linkerMap) {
        List<Linker> linkers = new ArrayList<>();
        for (Map.Entry<Class, Integer> entry : linkerMap.entrySet()) {
            final Class key = entry.getKey();
            int layoutId = entry.getValue();
            linkers.add(new Linker(new Function<Object, Boolean>() {
                @Override
                public Boolean apply(Object t) {
                    if (t != null) {
                        // Comparing simple names means a subclass of the key does not match, while
                        // same-named classes from different packages do. Null items never match.
                        return t.getClass().getSimpleName().equals(key.getSimpleName());
                    }
                    return false;
                }
            }, layoutId));
        }
        return linkers;
    }
}
