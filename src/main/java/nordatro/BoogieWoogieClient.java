/*
 * Client-only entry point that only logs a line when the client side initializes.
 */
package nordatro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class BoogieWoogieClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BoogieWoogie.LOGGER.info("Boogie Woogie Mod Client Initializer loaded.");
    }
}
