// Stand-in for the game's Item: an item kind, known by its registry name.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Item
{

	private final ResourceLocation registryName;

	public Item(String registryName)
	{
		this.registryName = new ResourceLocation(registryName);
	}

	public ResourceLocation getRegistryName()
	{
		return registryName;
	}

}
