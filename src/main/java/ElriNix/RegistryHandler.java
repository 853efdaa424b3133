/*
 * Registers the synthesizer block with its item block class, then the tile entity class under a
 * namespaced id; initialize also sets the static synthesizer field.
 */
package ElriNix;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

public final class RegistryHandler {
	public static ElriNixBlock synthesizer;

	public static void initialize() {
		// Register blocks
		synthesizer = (ElriNixBlock) registerBlock(new ElriNixBlock(), ElriNixItemBlock.class, "synthesizer");

		// Register tile entities
		GameRegistry.registerTileEntity(ElriNixTileEntity.class, "matter_synthesizer:synthesizer");
	}

	private static Block registerBlock(Block block, Class itemBlockClass, String name) {
		// The registry name is reused as the unlocalized name, so both use the same string.
		block.func_149663_c(name);
		GameRegistry.registerBlock(block, itemBlockClass, name);
		return block;
	}

	private RegistryHandler() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
