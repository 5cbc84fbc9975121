// Stand-in for Forge's MinecraftForge. EVENT_BUS is not final here, so a host can start a fresh bus.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge
{

	public static EventBus EVENT_BUS = new EventBus();

}
