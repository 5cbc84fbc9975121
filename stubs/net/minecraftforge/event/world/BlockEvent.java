// Stand-in for Forge's BlockEvent: the host posts BreakEvent when a player breaks a block.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event
{

	private final BlockPos pos;

	public BlockEvent(BlockPos pos)
	{
		this.pos = pos;
	}

	public BlockPos getPos()
	{
		return pos;
	}

	public static class BreakEvent extends BlockEvent
	{

		private final EntityPlayer player;

		public BreakEvent(BlockPos pos, EntityPlayer player)
		{
			super(pos);
			this.player = player;
		}

		public EntityPlayer getPlayer()
		{
			return player;
		}

	}

}
