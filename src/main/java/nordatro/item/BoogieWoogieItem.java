/*
 * Implements an item that swaps entity positions. A plain use swaps the user with the nearest
 * living entity on a 50-block look ray. A sneaking use works in two steps: the first stores the
 * target's UUID in the stack's custom data, and the next swaps that stored entity with the new
 * target and clears the UUID. A wall-clock end time in the same custom data blocks every use for
 * about one second after a completed swap.
 */
package nordatro.item;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class BoogieWoogieItem extends class_1792 {

    /**
     * The selected entity's UUID is kept as two longs under these keys, and only the MOST key is
     * tested to decide whether a selection exists.
     */
    private static final String FIRST_ENTITY_UUID_MOST = "FirstEntityUUIDMost";
    private static final String FIRST_ENTITY_UUID_LEAST = "FirstEntityUUIDLeast";
    private static final String COOLDOWN_KEY = "Cooldown"; 
    /**
     * Twenty ticks gives 20 × 50 = 1000 ms of cooldown in setCooldown, and the tooltip shows 20 /
     * 20 = 1 second.
     */
    private static final int COOLDOWN_TICKS = 20; 
    /**
     * Sets the length of the look ray, which is also the distance a hit must be closer than; the
     * tooltip shows it cast to 50.
     */
    private static final double MAX_RANGE = 50.0; 

    public BoogieWoogieItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The cooldown is checked before the sneaking state picks a mode, so neither mode can
        // select or move anything while it runs.
        if (isOnCooldown(stack)) {
            // Feedback for failures is sent only on the client side, where field_9236 is set.
            if (world.field_9236) {
                user.method_7353(class_2561.method_43470("Boogie Woogie is on cooldown!").method_27692(class_124.field_1061), true);
            }
            return class_1269.field_5814;
        }

        if (user.method_5715()) { 
            return handleTwoEntitySwap(world, user, stack);
        } else {
            return handlePlayerEntitySwap(world, user, stack);
        }
    }

    /**
     * A missing target fails without touching the cooldown, while the swap and the cooldown happen
     * only on the server.
     */
    private class_1269 handlePlayerEntitySwap(class_1937 world, class_1657 user, class_1799 stack) {
        class_1297 targetEntity = getTargetedEntity(world, user, MAX_RANGE);

        if (targetEntity == null) {
            if (world.field_9236) { 
                user.method_7353(class_2561.method_43470("No entity in range!").method_27692(class_124.field_1061), true);
            }
            return class_1269.field_5814;
        }
        if (!world.field_9236) { 
            // Both positions are read before either entity moves. Moving the user first would
            // otherwise send the target to the user's new spot, which is its own.
            class_243 userPos = user.method_19538();
            class_243 targetPos = targetEntity.method_19538();

            user.method_5859(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
            targetEntity.method_5859(userPos.field_1352, userPos.field_1351, userPos.field_1350);

            user.method_7353(class_2561.method_43470("Boogie Woogie!").method_27692(class_124.field_1076), true);
            setCooldown(stack, COOLDOWN_TICKS);

        }
        return class_1269.field_5812;
    }

    /**
     * The stored selection decides the step: with a UUID present this is the second use, which
     * swaps the stored entity with the new target; without one it records the target and returns.
     */
    private class_1269 handleTwoEntitySwap(class_1937 world, class_1657 user, class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();

        if (nbt.method_10545(FIRST_ENTITY_UUID_MOST)) {
            long most = nbt.method_10537(FIRST_ENTITY_UUID_MOST).orElse(0L);
            // A missing LEAST entry reads as 0L, which gives a UUID whose low half is zero.
            long least = nbt.method_10537(FIRST_ENTITY_UUID_LEAST).orElse(0L);
            UUID firstEntityUUID = new UUID(most, least);
            
            class_1297 firstEntity = getEntityByUUID(world, user, firstEntityUUID);
            class_1297 secondEntity = getTargetedEntity(world, user, MAX_RANGE); 

            // A vanished first entity clears the stored selection so the next sneaking use starts
            // over. The two failures below keep the selection, so the player can retry the second
            // pick.
            if (firstEntity == null) {
                if (world.field_9236) {
                    user.method_7353(class_2561.method_43470("First entity no longer exists!").method_27692(class_124.field_1061), true);
                }
                nbt.method_10551(FIRST_ENTITY_UUID_MOST);
                nbt.method_10551(FIRST_ENTITY_UUID_LEAST);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                return class_1269.field_5814;
            }
            
            if (secondEntity == null) {
                if (world.field_9236) {
                    user.method_7353(class_2561.method_43470("No second entity in range!").method_27692(class_124.field_1061), true);
                }
                return class_1269.field_5814;
            }
            
            if (firstEntity.method_5667().equals(secondEntity.method_5667())) {
                if (world.field_9236) {
                    user.method_7353(class_2561.method_43470("Cannot swap an entity with itself!").method_27692(class_124.field_1061), true);
                }
                return class_1269.field_5814;
            }

            // Positions are captured before moving, as in the single swap. The selection is
            // cleared and the cooldown set only on the server; the client returns the same result
            // without changing the stack.
            if (!world.field_9236) {
                class_243 firstPos = firstEntity.method_19538();
                class_243 secondPos = secondEntity.method_19538();

                firstEntity.method_5859(secondPos.field_1352, secondPos.field_1351, secondPos.field_1350);
                secondEntity.method_5859(firstPos.field_1352, firstPos.field_1351, firstPos.field_1350);

                user.method_7353(class_2561.method_43470("Boogie Woogie!").method_27692(class_124.field_1076), true);
                
                nbt.method_10551(FIRST_ENTITY_UUID_MOST);
                nbt.method_10551(FIRST_ENTITY_UUID_LEAST);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
                setCooldown(stack, COOLDOWN_TICKS);
            }
            
            return class_1269.field_5812;

        } else {
            class_1297 targetEntity = getTargetedEntity(world, user, MAX_RANGE);

            if (targetEntity == null) {
                if (world.field_9236) {
                    user.method_7353(class_2561.method_43470("No entity in range!").method_27692(class_124.field_1061), true);
                }
                return class_1269.field_5814;
            }
            
            // The selection is written on whichever side runs this and starts no cooldown, so the
            // second pick can follow at once.
            UUID uuid = targetEntity.method_5667();
            nbt.method_10544(FIRST_ENTITY_UUID_MOST, uuid.getMostSignificantBits());
            nbt.method_10544(FIRST_ENTITY_UUID_LEAST, uuid.getLeastSignificantBits());
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            
            if (world.field_9236) {
                user.method_7353(class_2561.method_43470("First entity selected. Shift + Right-click another entity to swap.").method_27692(class_124.field_1054), true);
            }

            return class_1269.field_5812;
        }
    }

    /**
     * Casts a ray of maxDistance from the eye position along the look vector. It returns the
     * nearest living entity whose enlarged box the ray crosses, or null.
     */
    private class_1297 getTargetedEntity(class_1937 world, class_1657 player, double maxDistance) {
        class_243 start = player.method_5836(1.0f);
        class_243 direction = player.method_5828(1.0f);
        class_243 end = start.method_1019(direction.method_1021(maxDistance));

        // The search box is the player's box stretched along the whole ray and grown by 1 on every
        // side, so every entity the ray could reach becomes a candidate; the player itself is
        // excluded.
        class_238 box = player.method_5829()
            .method_18804(direction.method_1021(maxDistance))
            .method_1009(1.0, 1.0, 1.0);

        List<class_1297> entities = world.method_8333(player, box, entity -> 
            entity instanceof class_1309 && entity.method_5805());

        class_1297 closestEntity = null;
        double closestDistance = maxDistance;

        for (class_1297 entity : entities) {
            // Growing each box by 0.3 lets a ray that passes within 0.3 of an entity still count
            // as a hit. The hit point gives the distance from the eye.
            class_238 entityBox = entity.method_5829().method_1014(0.3);
            Optional<class_243> hitPos = entityBox.method_992(start, end);

            if (hitPos.isPresent()) {
                double distance = start.method_1022(hitPos.get());
                // The comparison is strict and starts at maxDistance, so a hit exactly 50 away is
                // dropped. On equal distances the entity that comes first in the list wins.
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestEntity = entity;
                }
            }
        }
        return closestEntity;
    }

    private class_1297 getEntityByUUID(class_1937 world, class_1657 user, UUID uuid) {
        // Searches only the box built around the user with sizes of 10000. An entity outside it
        // comes back as null.
        for (class_1297 entity : world.method_8390(class_1297.class, class_238.method_30048(user.method_19538(), 10000.0, 10000.0, 10000.0), e -> true)) {
            // The box reaches 5000 blocks each way from the user, and the first UUID match found
            // is returned.
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Compares the stored end time in milliseconds with now; a missing key or a stored 0 means no
     * cooldown. Example: a cooldown set at t = 1,000,000 ms blocks use until t = 1,001,000 ms.
     */
    private boolean isOnCooldown(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt.method_10545(COOLDOWN_KEY)) {
            long cooldownEnd = nbt.method_10537(COOLDOWN_KEY).orElse(0L);
            return System.currentTimeMillis() < cooldownEnd;
        }
        return false;
    }

    private void setCooldown(class_1799 stack, int ticks) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // cooldown end is stored as wall-clock time, one tick counted as 50 ms
        long cooldownEnd = System.currentTimeMillis() + (ticks * 50L);
        nbt.method_10544(COOLDOWN_KEY, cooldownEnd);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    
    /**
     * Makes the item always show the enchantment glint.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * Three translated lines always appear, plus a marker while a first entity is stored. Range
     * and cooldown lines appear only in advanced tooltips, and the integer division means 30 ticks
     * would still show 1 second.
     */
    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("item.boogie-woogie-rq5khuja.nordatro.tooltip").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43471("item.boogie-woogie-rq5khuja.nordatro.tooltip.line1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.boogie-woogie-rq5khuja.nordatro.tooltip.line2").method_27692(class_124.field_1080));

        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        if (nbt.method_10545(FIRST_ENTITY_UUID_MOST)) {
             tooltip.add(class_2561.method_43470("First entity selected!").method_27695(class_124.field_1054, class_124.field_1056));
        }

        if (type.method_8035()) {
            tooltip.add(class_2561.method_43470("Range: " + (int)MAX_RANGE + " blocks").method_27692(class_124.field_1063));
            tooltip.add(class_2561.method_43470("Cooldown: " + (COOLDOWN_TICKS / 20) + " second").method_27692(class_124.field_1063));
        }
    }
}
