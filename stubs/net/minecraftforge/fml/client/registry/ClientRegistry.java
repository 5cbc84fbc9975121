// Stand-in for Forge's ClientRegistry: a registered key binding is one the keyboard reaches.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry
{

	public static void registerKeyBinding(KeyBinding key)
	{
		KeyBinding.REGISTERED.put(key.keyCode, key);
	}

}
