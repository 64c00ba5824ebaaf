// Stand-in for Minecraft's class_2561 (text).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String value;
    private final boolean translatable;

    private class_2561(String value, boolean translatable) {
        this.value = value;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    /**
     * Formatting is dropped here and the same text is returned; the game applies the style.
     */
    public class_2561 method_27692(class_124 format) {
        return this;
    }

    public class_2561 method_27695(class_124... formats) {
        return this;
    }

    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(value, value) : value;
    }
}
