/*
 * Registers a single item when the mod starts: an identifier in the mod-id namespace with path
 * "nordatro" becomes an item-registry key, registerItem builds a BoogieWoogieItem with stack size
 * 1 and registers it, and a Fabric item-group listener then adds the stored item to a creative
 * item group.
 */
package nordatro;

import nordatro.item.BoogieWoogieItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoogieWoogie implements ModInitializer {
	public static final String MOD_ID = "boogie-woogie-rq5khuja";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	public static class_1792 BoogieWoogie_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Boogie Woogie Mod!");
		
		class_2960 itemId = class_2960.method_60655(MOD_ID, "nordatro");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		
		// The result is kept in the static field because the item-group listener below reads it
		// when the group's entries are built.
		BoogieWoogie_ITEM = registerItem(
			itemKey,
			settings -> new BoogieWoogieItem(settings.method_7889(1)),
			new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);
		
			ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(BoogieWoogie_ITEM);
		});
		
		LOGGER.info("Boogie Woogie item registered successfully!");
	}
	
	/**
	 * Puts the key on the settings, builds the item through the factory with those settings, and
	 * registers it in the item registry under the same key, returning the registered instance.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
    	
		return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
