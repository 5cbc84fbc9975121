// Stand-in for Forge's ConfigElement: the settings screen's view of a category or of one setting.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement
{

	private ConfigCategory category;

	private Property property;

	public ConfigElement(ConfigCategory category)
	{
		this.category = category;
	}

	public ConfigElement(Property property)
	{
		this.property = property;
	}

	/**
	 * Lists only the category's settings; Forge's version also lists child categories and skips
	 * entries hidden from the screen.
	 */
	public List<IConfigElement> getChildElements()
	{
		List<IConfigElement> children = new ArrayList<IConfigElement>();
		for (Property child : category.values())
			children.add(new ConfigElement(child));
		return children;
	}

	@Override
	public String getName()
	{
		return property.name;
	}

	@Override
	public void set(Object value)
	{
		property.set(String.valueOf(value));
	}

}
