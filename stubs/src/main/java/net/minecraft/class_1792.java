// Stand-in for Minecraft's class_1792 (item).
package net.minecraft;

import java.util.List;

public class class_1792 {
    public final class_5321<class_1792> key;
    public final int maxCount;

    public class_1792(class_1793 settings) {
        key = settings.key;
        maxCount = settings.maxCount;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5814;
    }

    /**
     * Always false here; the game's base method gives enchanted stacks a glint.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void appendTooltip(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    public static class class_9635 {
    }
}
