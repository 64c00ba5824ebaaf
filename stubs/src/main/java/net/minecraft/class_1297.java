// Stand-in for Minecraft's class_1297 (entity).
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final String name;
    private final UUID uuid = UUID.randomUUID();
    private class_243 pos;
    public class_243 look = new class_243(1, 0, 0);
    public boolean sneaking, removed;

    public class_1297(String name, double x, double y, double z) {
        this.name = name;
        pos = new class_243(x, y, z);
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_5859(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_238 method_5829() {
        return class_238.method_30048(pos.method_1019(new class_243(0, 0.9, 0)), 0.6, 1.8, 0.6);
    }

    public boolean method_5805() {
        return !removed;
    }

    /**
     * tickDelta is ignored and every entity's eye sits 1.62 above its position; the game uses each
     * entity's own eye height.
     */
    public class_243 method_5836(float tickDelta) {
        return pos.method_1019(new class_243(0, 1.62, 0));
    }

    public class_243 method_5828(float tickDelta) {
        return look;
    }

    public boolean method_5715() {
        return sneaking;
    }
}
