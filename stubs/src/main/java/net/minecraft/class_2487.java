// Stand-in for Minecraft's class_2487 (compound tag).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Holds only long values, unlike Minecraft's compound, which stores any tag type.
 */
public class class_2487 {
    private final Map<String, Long> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public Optional<Long> method_10537(String key) {
        return Optional.ofNullable(values.get(key));
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
