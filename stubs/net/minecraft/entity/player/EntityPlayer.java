// Stand-in for the game's EntityPlayer: a player in a world, with an inventory and a UUID.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer
{

	public InventoryPlayer field_71071_by = new InventoryPlayer();

	public World field_70170_p;

	private final UUID uniqueId;

	public EntityPlayer(World world, UUID uniqueId)
	{
		this.field_70170_p = world;
		this.uniqueId = uniqueId;
	}

	public UUID func_110124_au()
	{
		return uniqueId;
	}

	/**
	 * The stack in the selected hotbar slot, or null when the selection is no hotbar slot.
	 */
	public ItemStack func_184614_ca()
	{
		int slot = field_71071_by.field_70461_c;
		return slot >= 0 && slot < 9 ? field_71071_by.func_70301_a(slot) : null;
	}

}
