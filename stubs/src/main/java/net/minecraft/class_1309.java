// Stand-in for Minecraft's class_1309 (living entity).
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(String name, double x, double y, double z) {
        super(name, x, y, z);
    }
}
