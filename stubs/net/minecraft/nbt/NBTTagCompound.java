// Stand-in for the game's NBTTagCompound: tags and whole numbers by name.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{

	private final Map<String, Object> values = new HashMap<String, Object>();

	/**
	 * The tag under the key, or null.
	 */
	public NBTBase func_74781_a(String key)
	{
		Object value = values.get(key);
		return value instanceof NBTBase ? (NBTBase) value : null;
	}

	/**
	 * The whole number under the key, or 0.
	 */
	public int func_74762_e(String key)
	{
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public void setTag(String key, NBTBase tag)
	{
		values.put(key, tag);
	}

	public void setInteger(String key, int value)
	{
		values.put(key, value);
	}

}
