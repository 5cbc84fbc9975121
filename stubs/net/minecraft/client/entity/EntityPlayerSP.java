// Stand-in for the game's EntityPlayerSP, the local player. A chat line is printed.
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{

	public EntityPlayerSP(World world, UUID uniqueId)
	{
		super(world, uniqueId);
	}

	public void func_146105_b(TextComponentString message)
	{
		System.out.println("[CHAT] " + message);
	}

}
