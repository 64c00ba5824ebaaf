// Stand-in for Minecraft's class_1657 (player).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();
    public class_1799 stack;

    public class_1657(String name, double x, double y, double z) {
        super(name, x, y, z);
    }

    public class_1799 method_5998(class_1268 hand) {
        return stack;
    }

    /**
     * overlay is ignored here; the game puts overlay text on the action bar.
     */
    public void method_7353(class_2561 text, boolean overlay) {
        messages.add(text.getString());
    }
}
