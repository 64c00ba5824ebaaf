// Stand-in for Minecraft's class_1937 (world).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/**
 * Entities come only from the list passed in, not from chunk storage as in Minecraft.
 */
public class class_1937 {
    public final boolean field_9236;
    private final List<class_1297> entities;

    public class_1937(boolean client, List<class_1297> entities) {
        field_9236 = client;
        this.entities = entities;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
    }
}
