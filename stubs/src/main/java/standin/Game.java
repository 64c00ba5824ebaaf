// Stand-in for the Fabric loader and the game: loads the mod from fabric.mod.json and plays its item by typed commands.
package standin;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Game {
    /**
     * Only plain class-name entries are read, and client entrypoints always run after the main
     * ones as on a client; the Fabric loader also accepts object entries, and a dedicated server
     * runs only main entrypoints.
     */
    public static void start() throws Exception {
        JsonObject mod = JsonParser.parseReader(resource("fabric.mod.json")).getAsJsonObject();
        JsonObject lang = JsonParser.parseReader(resource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")).getAsJsonObject();
        lang.entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Reader resource(String path) {
        return new InputStreamReader(Game.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void look(class_1657 player, class_243 target) {
        class_243 eye = player.method_5836(1.0f);
        player.look = target.method_1019(eye.method_1021(-1)).method_1021(1 / target.method_1022(eye));
    }

    public static class_1269 use(class_1657 player, List<class_1297> entities) {
        class_1799 stack = player.stack;
        // The client pass works on a copy of the stack, so anything it writes to stack components
        // is lost; the game likewise keeps separate stacks on client and server.
        player.stack = stack.method_7972();
        stack.item.method_7836(new class_1937(true, entities), player, class_1268.field_5808);
        player.stack = stack;
        return stack.item.method_7836(new class_1937(false, entities), player, class_1268.field_5808);
    }

    public static List<String> tooltip(class_1799 stack, boolean advanced) {
        List<class_2561> lines = new ArrayList<>();
        stack.item.appendTooltip(stack, new class_1792.class_9635(), lines, new class_1836(advanced));
        return lines.stream().map(class_2561::getString).toList();
    }

    public static void main(String[] args) throws Exception {
        start();
        class_7923.field_41178.entries.forEach((id, item) -> System.out.println("registered " + id + ", max count " + item.maxCount));
        for (class_1792 item : ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).entries()) {
            System.out.println("group " + class_7706.field_40197.id() + " lists " + item.key.id());
        }
        class_1792 item = class_7923.field_41178.entries.values().iterator().next();
        class_1657 player = new class_1657("player", 0, 0, 0);
        player.stack = new class_1799(item);
        List<class_1297> entities = new ArrayList<>(List.of(player));
        System.out.println("player holds " + class_2561.method_43471("item." + item.key.id().namespace() + "." + item.key.id().path()).getString()
            + (item.method_7886(player.stack) ? ", glinting" : ", not glinting"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            switch (w[0].startsWith("#") ? "" : w[0]) {
                case "" -> { }
                case "spawn" -> entities.add(new class_1309(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                case "kill" -> entities.removeIf(e -> e.name.equals(w[1]) && (e.removed = true));
                case "look" -> look(player, new class_243(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
                case "sneak" -> player.sneaking = w[1].equals("on");
                case "use" -> {
                    class_1269 result = use(player, entities);
                    player.messages.forEach(m -> System.out.println("shown: " + m));
                    player.messages.clear();
                    System.out.println(result == class_1269.field_5812 ? "success" : "fail");
                }
                case "tooltip" -> tooltip(player.stack, w.length > 1 && w[1].equals("advanced")).forEach(System.out::println);
                case "where" -> entities.forEach(e -> System.out.printf("%s at %.2f %.2f %.2f%n", e.name,
                    e.method_19538().field_1352, e.method_19538().field_1351, e.method_19538().field_1350));
                case "wait" -> Thread.sleep(Long.parseLong(w[1]));
                default -> System.out.println("unknown command: " + line.trim());
            }
        }
    }
}
