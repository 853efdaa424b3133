package ElriNix;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

@SideOnly(Side.CLIENT)
public class ResourceManager {

	/**
	 * Loads domain:models/<name>.obj. Any failure returns an EmptyModel, so callers always get a
	 * model and simply render nothing.
	 */
	public static IModelCustom getModelForName(String modelName, String domain) {
		try {
			// Build the location of the .obj model inside the given domain
			ResourceLocation modelLocation = new ResourceLocation(domain, "models/" + modelName + ".obj");

			// Use Advanced Model Loader to load the model
			return AdvancedModelLoader.loadModel(modelLocation);

		} catch (Exception e) {
			// Return a dummy model that does nothing
			return new EmptyModel();
		}
	}

	// Empty model implementation that does nothing
	private static class EmptyModel implements IModelCustom {
		@Override
		public void renderAll() {
			// Do nothing
		}

		public void renderPart(String partName) {
			// Do nothing
		}

		public void renderOnly(String... groupNames) {
			// Do nothing
		}

		public void renderAllExcept(String... excludedGroupNames) {
			// Do nothing
		}

		/**
		 * Reports obj, matching the type requested from the loader.
		 */
		public String getType() {
			return "obj";
		}
	}
}
