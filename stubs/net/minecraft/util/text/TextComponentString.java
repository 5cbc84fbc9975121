// Stand-in for the game's TextComponentString: a chat text and its style, shown as
// "text (COLOUR bold)".
package net.minecraft.util.text;

public class TextComponentString
{

	private final StringBuilder text;

	private Style style = new Style();

	public TextComponentString(String text)
	{
		this.text = new StringBuilder(text);
	}

	public TextComponentString func_150255_a(Style style)
	{
		this.style = style;
		return this;
	}

	public TextComponentString func_150258_a(String text)
	{
		this.text.append(text);
		return this;
	}

	@Override
	public String toString()
	{
		return text + " (" + style.color + (style.bold ? " bold" : "") + ")";
	}

}
