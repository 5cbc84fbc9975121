// Stand-in for Forge's tick events: the host posts one ClientTickEvent a client tick.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event
{

	public static class ClientTickEvent extends TickEvent
	{
	}

}
