// Stand-in for the game's NBTTagList: a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{

	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	public int func_74745_c()
	{
		return tags.size();
	}

	/**
	 * The compound at the index, or an empty one.
	 */
	public NBTTagCompound func_150305_b(int index)
	{
		NBTBase tag = index < tags.size() ? tags.get(index) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public void appendTag(NBTBase tag)
	{
		tags.add(tag);
	}

}
