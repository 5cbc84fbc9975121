// Stand-in for Forge's Property: one setting of a Configuration, its value kept as text.
package net.minecraftforge.common.config;

public class Property
{

	final String name;

	private String value;

	String comment;

	public Property(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public boolean getBoolean()
	{
		return Boolean.parseBoolean(value);
	}

	public String getString()
	{
		return value;
	}

	public void set(String value)
	{
		this.value = value;
	}

}
