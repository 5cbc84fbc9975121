// Stand-in for Forge's pre-initialization event: the host gives it its config folder and the mod id.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{

	private final File configDir;

	private final String modId;

	public FMLPreInitializationEvent(File configDir, String modId)
	{
		this.configDir = configDir;
		this.modId = modId;
	}

	public File getSuggestedConfigurationFile()
	{
		return new File(configDir, modId + ".cfg");
	}

}
