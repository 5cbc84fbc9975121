// Stand-in for the game's GuiScreen. The game calls func_146281_b (onGuiClosed) on the screen it leaves.
package net.minecraft.client.gui;

public class GuiScreen
{

	public void func_146281_b()
	{
	}

}
