// Stand-in for the game's World: the block state placed at each position.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class World
{

	private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();

	public IBlockState func_180495_p(BlockPos pos)
	{
		// Null where nothing was set; the game gives air.
		return states.get(pos);
	}

	public void setBlockState(BlockPos pos, IBlockState state)
	{
		states.put(pos, state);
	}

}
