/*
 * Client-side proxy that registers an event handler built from the loaded config on the Forge
 * event bus, along with the two toggle key bindings.
 */
package proxy;

import events.ClientEvents;

import fileloader.ConfigManager;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class ClientProxy extends ServerProxy
{

	/**
	 * The third argument is the category under which both bindings are grouped in the controls
	 * menu.
	 */
	public static final KeyBinding toggleOnOff = new KeyBinding("Toggle AutoSwitch", 49, "SimpleAutoSwitch");

	public static final KeyBinding toggleBackSwitchOnOff = new KeyBinding("Toggle \"switch back\" on/off", 36, "SimpleAutoSwitch");

	@Override
	public void registerClientStuff(ConfigManager configManager)
	{
		MinecraftForge.EVENT_BUS.register(new ClientEvents(configManager));
		ClientRegistry.registerKeyBinding(toggleOnOff);
		ClientRegistry.registerKeyBinding(toggleBackSwitchOnOff);
	}

}
