// Stand-in for Forge's IConfigElement: one entry of a settings screen.
package net.minecraftforge.fml.client.config;

public interface IConfigElement
{

	String getName();

	/**
	 * What the screen's Done writes into the setting.
	 */
	void set(Object value);

}
