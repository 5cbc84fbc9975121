package gui;

import events.ClientEvents;

import main.SimpleAutoswitch;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;

/**
 * The settings screen: every setting of the "Enchantments" category.
 */
public class ConfigGui extends GuiConfig
{

	public ConfigGui(GuiScreen parentScreen)
	{
		// Both false flags ask for no world or game restart. Edited values apply on the next
		// client tick.
		super(parentScreen, new ConfigElement(SimpleAutoswitch.CONFIG.getCategory("Enchantments")).getChildElements(), SimpleAutoswitch.MODID, false, false, SimpleAutoswitch.NAME);
	}

	@Override
	public void func_146281_b()
	{
		super.func_146281_b();
		// The next client tick reloads the lists and saves the file.
		ClientEvents.ISCONFIGCHANGED = true;
	}

}
