// Stand-in for the game's Block: a block kind with its default state and the harvest level it needs.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.registry.RegistryNamespaced;

public class Block
{

	/**
	 * The numeric block id registry.
	 */
	public static final RegistryNamespaced<Block> field_149771_c = new RegistryNamespaced<Block>();

	private final IBlockState defaultState = () -> this;

	private final int harvestLevel;

	public Block(int harvestLevel)
	{
		this.harvestLevel = harvestLevel;
	}

	public IBlockState func_176223_P()
	{
		return defaultState;
	}

	public int getHarvestLevel(IBlockState state)
	{
		// The state is ignored; Forge keeps a level per state.
		return harvestLevel;
	}

}
