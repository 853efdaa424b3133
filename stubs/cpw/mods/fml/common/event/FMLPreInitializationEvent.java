// Stand-in for FML's pre-init event: names the mod's file in the config folder.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final String modId;
    private final File configDir;

    public FMLPreInitializationEvent(String modId, File configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDir, modId + ".cfg");
    }
}
