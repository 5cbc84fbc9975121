// Stand-in for the game's Style: bold and colour of a chat text.
package net.minecraft.util.text;

public class Style
{

	boolean bold;

	TextFormatting color;

	public Style func_150217_b(boolean bold)
	{
		this.bold = bold;
		return this;
	}

	public Style func_150238_a(TextFormatting color)
	{
		this.color = color;
		return this;
	}

}
