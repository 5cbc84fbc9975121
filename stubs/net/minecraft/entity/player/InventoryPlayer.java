// Stand-in for the game's InventoryPlayer: 36 slots, 0 to 8 the hotbar, and the selected slot.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{

	private final ItemStack[] slots = new ItemStack[36];

	public int field_70461_c;

	public ItemStack func_70301_a(int slot)
	{
		return slots[slot];
	}

	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		slots[slot] = stack;
	}

}
