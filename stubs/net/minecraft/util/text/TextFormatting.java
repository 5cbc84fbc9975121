// Stand-in for the game's TextFormatting: the chat colours the mod uses.
package net.minecraft.util.text;

public enum TextFormatting
{
	GREEN,
	RED,
}
