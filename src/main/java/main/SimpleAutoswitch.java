/*
 * Forge entry point for the mod. preInit creates the Configuration from Forge's suggested file and
 * has a ConfigManager load it, and Init passes that same manager to the side-specific proxy. Forge
 * fires preInit before Init, which is what guarantees configManager is set before the proxy gets
 * it.
 */
package main;

import fileloader.ConfigManager;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import proxy.ServerProxy;

@Mod(modid = SimpleAutoswitch.MODID, guiFactory = "gui.GuiFactory", acceptedMinecraftVersions = "[1.10]")
public class SimpleAutoswitch
{

	public static final String MODID = "simpleautoswitch";

	public static final String VERSION = "v1.3";

	public static final String NAME = "SimpleAutoSwitch";

	/**
	 * Static so ConfigManager can reach it; it must be assigned before manageConfig runs.
	 */
	public static Configuration CONFIG = null;

	public static File CONFIGFILE = null;

	private ConfigManager configManager;

	/**
	 * Forge injects a ClientProxy on the client and a ServerProxy on a dedicated server.
	 */
	@SidedProxy(clientSide = "proxy.ClientProxy", serverSide = "proxy.ServerProxy")
	public static ServerProxy proxy;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		CONFIGFILE = event.getSuggestedConfigurationFile();
		CONFIG = new Configuration(CONFIGFILE);
		configManager = new ConfigManager();
		configManager.manageConfig();
	}

	@Mod.EventHandler
	public void Init(FMLInitializationEvent event)
	{
		// On a dedicated server this call does nothing, because ServerProxy's method is empty.
		proxy.registerClientStuff(configManager);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{

	}

	public ConfigManager getConfigManager()
	{
		return configManager;
	}

}
