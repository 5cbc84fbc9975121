// Stand-in for the game's KeyBinding. The host presses and releases a key by its code with
// setKeyBindState; that reaches the binding registered for the code.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

public class KeyBinding
{

	public static final Map<Integer, KeyBinding> REGISTERED = new HashMap<Integer, KeyBinding>();

	public final int keyCode;

	private boolean pressed;

	public KeyBinding(String description, int keyCode, String category)
	{
		// Registers nothing, unlike the game's constructor.
		this.keyCode = keyCode;
	}

	public static void setKeyBindState(int keyCode, boolean pressed)
	{
		KeyBinding binding = REGISTERED.get(keyCode);
		if (binding != null)
			binding.pressed = pressed;
	}

	/**
	 * Whether the key is down.
	 */
	public boolean func_151470_d()
	{
		return pressed;
	}

}
