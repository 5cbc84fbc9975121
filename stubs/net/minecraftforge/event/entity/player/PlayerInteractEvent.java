// Stand-in for Forge's PlayerInteractEvent: the host posts LeftClickBlock when the player hits a block.
package net.minecraftforge.event.entity.player;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event
{

	private final BlockPos pos;

	public PlayerInteractEvent(BlockPos pos)
	{
		this.pos = pos;
	}

	public BlockPos getPos()
	{
		return pos;
	}

	public static class LeftClickBlock extends PlayerInteractEvent
	{

		public LeftClickBlock(BlockPos pos)
		{
			super(pos);
		}

	}

}
