// Stand-in for the game's ItemStack. Enchanting writes {id, lvl} compounds into the "ench" list of its tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemStack
{

	private final Item item;

	private NBTTagCompound tag;

	public ItemStack(Item item)
	{
		this.item = item;
	}

	public Item func_77973_b()
	{
		return item;
	}

	public NBTTagCompound func_77978_p()
	{
		return tag;
	}

	public void addEnchantment(int id, int level)
	{
		if (tag == null)
			tag = new NBTTagCompound();
		if (tag.func_74781_a("ench") == null)
			tag.setTag("ench", new NBTTagList());
		NBTTagCompound enchantment = new NBTTagCompound();
		// The game stores id and lvl as shorts.
		enchantment.setInteger("id", id);
		enchantment.setInteger("lvl", level);
		((NBTTagList) tag.func_74781_a("ench")).appendTag(enchantment);
	}

}
