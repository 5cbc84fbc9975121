// Stand-in for Forge's Configuration: settings kept in a plain text file that a user can edit, a
// "[category]" line for each category, then each setting as "# comment" and "key=value" lines.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration
{

	private final File file;

	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

	public Configuration(File file)
	{
		this.file = file;
		if (file.exists())
			load();
	}

	/**
	 * Reads only this format; a file in Forge's braced form has no "[...]" line, so all of its
	 * settings are skipped.
	 */
	public void load()
	{
		categories.clear();
		ConfigCategory category = null;
		try
		{
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
			{
				line = line.trim();
				int equals = line.indexOf('=');
				if (line.startsWith("[") && line.endsWith("]"))
					category = getCategory(line.substring(1, line.length() - 1));
				else if (category != null && !line.startsWith("#") && equals > 0)
				{
					String key = line.substring(0, equals).trim();
					category.put(key, new Property(key, line.substring(equals + 1).trim()));
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes "[category]" headers and untyped key=value lines, unlike Forge, which wraps each
	 * category in braces and prefixes each key with its type, such as B: for a boolean.
	 */
	public void save()
	{
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, ConfigCategory> category : categories.entrySet())
		{
			lines.add("[" + category.getKey() + "]");
			for (Property property : category.getValue().values())
			{
				if (property.comment != null)
					lines.add("# " + property.comment);
				lines.add(property.name + "=" + property.getString());
			}
			lines.add("");
		}
		try
		{
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public ConfigCategory getCategory(String name)
	{
		if (!categories.containsKey(name))
			categories.put(name, new ConfigCategory());
		return categories.get(name);
	}

	public Property get(String category, String key, boolean defaultValue, String comment)
	{
		return get(category, key, String.valueOf(defaultValue), comment);
	}

	/**
	 * Returns the setting held under the category and key, or adds one holding the default.
	 */
	public Property get(String category, String key, String defaultValue, String comment)
	{
		ConfigCategory settings = getCategory(category);
		if (!settings.containsKey(key))
			settings.put(key, new Property(key, defaultValue));
		Property property = settings.get(key);
		property.comment = comment;
		return property;
	}

}
