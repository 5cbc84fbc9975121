// Stand-in for the game's BlockPos: a block position, equal to another with the same x, y and z.
package net.minecraft.util.math;

public class BlockPos
{

	private final int x, y, z;

	public BlockPos(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof BlockPos))
			return false;
		BlockPos pos = (BlockPos) other;
		return x == pos.x && y == pos.y && z == pos.z;
	}

	@Override
	public int hashCode()
	{
		return (x * 31 + y) * 31 + z;
	}

}
