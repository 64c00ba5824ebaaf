// Stand-in for Minecraft's class_238 (box).
package net.minecraft;

import java.util.Optional;

public class class_238 {
    private final double[] min, max;

    public class_238(double[] min, double[] max) {
        this.min = min;
        this.max = max;
    }

    public static class_238 method_30048(class_243 c, double dx, double dy, double dz) {
        return new class_238(new double[] {c.field_1352 - dx / 2, c.field_1351 - dy / 2, c.field_1350 - dz / 2},
            new double[] {c.field_1352 + dx / 2, c.field_1351 + dy / 2, c.field_1350 + dz / 2});
    }

    public class_238 method_18804(class_243 v) {
        double[] d = {v.field_1352, v.field_1351, v.field_1350}, lo = min.clone(), hi = max.clone();
        for (int i = 0; i < 3; i++) {
            if (d[i] < 0) lo[i] += d[i]; else hi[i] += d[i];
        }
        return new class_238(lo, hi);
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(new double[] {min[0] - x, min[1] - y, min[2] - z}, new double[] {max[0] + x, max[1] + y, max[2] + z});
    }

    public class_238 method_1014(double d) {
        return method_1009(d, d, d);
    }

    /**
     * Touching boxes count as intersecting here, since only strictly separated boxes give false;
     * the game's box test is strict, so touching boxes do not intersect.
     */
    public boolean intersects(class_238 o) {
        for (int i = 0; i < 3; i++) {
            if (o.max[i] < min[i] || o.min[i] > max[i]) return false;
        }
        return true;
    }

    public Optional<class_243> method_992(class_243 start, class_243 end) {
        double[] s = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (s[i] < min[i] || s[i] > max[i]) return Optional.empty();
                continue;
            }
            double a = (min[i] - s[i]) / d[i], b = (max[i] - s[i]) / d[i];
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter > 0 && enter <= exit ? Optional.of(new class_243(s[0] + d[0] * enter, s[1] + d[1] * enter, s[2] + d[2] * enter)) : Optional.empty();
    }
}
