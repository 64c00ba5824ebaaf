package nordatro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import standin.Game;

class BoogieWoogieTest {
    static class_1792 item;
    final class_1657 player = new class_1657("player", 0, 0, 0);
    final List<class_1297> world = new ArrayList<>(List.of(player));
    /**
     * These initializers rely on declaration order: world must already exist when spawn adds a and
     * b.
     */
    final class_1297 a = spawn(new class_1309("a", 5, 0, 0)), b = spawn(new class_1309("b", 0, 0, 8));

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        item = class_7923.field_41178.entries.get(class_2960.method_60655("boogie-woogie-rq5khuja", "nordatro"));
    }

    @BeforeEach
    void hold() {
        // A new stack for each test, so data the item keeps on the stack, such as a first pick,
        // does not carry over.
        player.stack = new class_1799(item);
    }

    class_1297 spawn(class_1297 entity) {
        world.add(entity);
        return entity;
    }

    class_1269 useAt(double x, double z) {
        player.messages.clear();
        // The aim point is at height 1, inside every entity's box, which spans heights 0 to 1.8
        // for an entity standing at height 0, so the ray from the eye at 1.62 meets the box.
        Game.look(player, new class_243(x, 1, z));
        return Game.use(player, world);
    }

    void assertAt(class_1297 entity, double x, double z) {
        assertEquals(List.of(x, 0.0, z), List.of(entity.method_19538().field_1352, entity.method_19538().field_1351, entity.method_19538().field_1350));
    }

    void assertRefused(class_1269 result, String message) {
        assertEquals(class_1269.field_5814, result);
        assertEquals(List.of(message), player.messages);
    }

    @Test
    void startRegistersTheItemInItsGroup() {
        assertSame(BoogieWoogie.BoogieWoogie_ITEM, item);
        assertEquals(1, item.maxCount);
        assertEquals(List.of(item), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).entries());
        assertTrue(item.method_7886(player.stack));
    }

    @Test
    void useSwapsPlayerWithTargetThenCoolsDown() {
        assertEquals(class_1269.field_5812, useAt(5, 0));
        assertEquals(List.of("Boogie Woogie!"), player.messages);
        assertAt(player, 5, 0);
        assertAt(a, 0, 0);
        // The player now stands at x 5 and a at the origin, so this use has a target there and is
        // refused only by the cooldown.
        assertRefused(useAt(0, 0), "Boogie Woogie is on cooldown!");
        assertAt(player, 5, 0);
    }

    @Test
    void sneakingUsesPickThenSwapTwoEntities() {
        player.sneaking = true;
        assertEquals(class_1269.field_5812, useAt(5, 0));
        assertAt(a, 5, 0);
        assertEquals(class_1269.field_5812, useAt(0, 8));
        assertAt(a, 0, 8);
        assertAt(b, 5, 0);
        assertAt(player, 0, 0);
        assertFalse(Game.tooltip(player.stack, false).contains("First entity selected!"));
        assertRefused(useAt(5, 0), "Boogie Woogie is on cooldown!");
    }

    @Test
    void pickIsFoundFarFromOrigin() {
        player.sneaking = true;
        player.method_5859(6000, 0, 0);
        a.method_5859(6005, 0, 0);
        useAt(6005, 0);
        b.method_5859(6000, 0, 8);
        useAt(6000, 8);
        assertAt(a, 6000, 8);
    }

    @Test
    void tooltipIsTranslatedAndShowsPickAndAdvancedLines() {
        List<String> lines = Game.tooltip(player.stack, false);
        assertEquals(3, lines.size());
        lines.forEach(line -> assertFalse(line.startsWith("item."), line));
        player.sneaking = true;
        useAt(5, 0);
        // After a sneaking pick the tooltip gains a fourth line, and advanced mode then puts the
        // range and cooldown lines at indexes 4 and 5.
        assertEquals("First entity selected!", Game.tooltip(player.stack, false).get(3));
        assertEquals(List.of("Range: 50 blocks", "Cooldown: 1 second"), Game.tooltip(player.stack, true).subList(4, 6));
    }

    @Test
    void targetMustBeLivingAliveAndWithinRange() {
        assertRefused(useAt(-5, 0), "No entity in range!");
        spawn(new class_1297("block", -5, 0, 0));
        assertRefused(useAt(-5, 0), "No entity in range!");
        // At z -60 this living entity lies beyond the 50 block range that the tooltip shows.
        spawn(new class_1309("far", 0, 0, -60));
        assertRefused(useAt(0, -60), "No entity in range!");
        a.removed = true;
        assertRefused(useAt(5, 0), "No entity in range!");
        assertAt(player, 0, 0);
    }

    @Test
    void nearerOfTwoOnTheRayIsTaken() {
        class_1297 far = spawn(new class_1309("far", 10, 0, 0));
        useAt(5, 0);
        assertAt(a, 0, 0);
        assertAt(far, 10, 0);
    }

    @Test
    void lostFirstPickIsClearedWithoutCooldown() {
        player.sneaking = true;
        useAt(5, 0);
        world.remove(a);
        assertRefused(useAt(0, 8), "First entity no longer exists!");
        // The failed swap cleared the pick without starting a cooldown, so this use succeeds as a
        // new first pick of b.
        assertEquals(class_1269.field_5812, useAt(0, 8));
        assertEquals(List.of("First entity selected. Shift + Right-click another entity to swap."), player.messages);
    }

    @Test
    void missingOrSameSecondPickIsRefusedAndKeepsPick() {
        player.sneaking = true;
        useAt(5, 0);
        assertRefused(useAt(-5, 0), "No second entity in range!");
        assertRefused(useAt(5, 0), "Cannot swap an entity with itself!");
        useAt(0, 8);
        assertAt(b, 5, 0);
    }

    @Test
    void clientPassMovesNoOneAndSetsNoCooldown() {
        Game.look(player, new class_243(5, 1, 0));
        // A world whose field_9236 is true is the client pass; it reports success but moves no
        // one, and the full use that follows still works, so it set no cooldown.
        assertEquals(class_1269.field_5812, item.method_7836(new class_1937(true, world), player, class_1268.field_5808));
        assertAt(player, 0, 0);
        assertEquals(class_1269.field_5812, useAt(5, 0));
        assertAt(player, 5, 0);
    }
}
