// Stand-in for LWJGL 2's Mouse, a device: the host sets which buttons are down.
package org.lwjgl.input;

public class Mouse
{

	private static final boolean[] BUTTONS = new boolean[3];

	/**
	 * Buttons past 2 throw here; LWJGL returns false.
	 */
	public static boolean isButtonDown(int button)
	{
		return BUTTONS[button];
	}

	public static void setButtonDown(int button, boolean down)
	{
		BUTTONS[button] = down;
	}

}
