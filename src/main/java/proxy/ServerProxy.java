/*
 * Base proxy whose registration method is empty, so a dedicated server registers no client
 * handlers or key bindings.
 */
package proxy;

import fileloader.ConfigManager;

public class ServerProxy
{

	public void registerClientStuff(ConfigManager configManager)
	{

	}

}
