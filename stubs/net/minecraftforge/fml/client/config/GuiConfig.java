// Stand-in for Forge's GuiConfig: a settings screen that keeps the elements it edits.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen
{

	public final GuiScreen parentScreen;

	public final List<IConfigElement> configElements;

	/**
	 * Unlike Forge, ignores the mod id, restart flags and title.
	 */
	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title)
	{
		this.parentScreen = parentScreen;
		this.configElements = configElements;
	}

}
