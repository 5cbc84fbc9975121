// Stand-in for Forge's ConfigCategory: the settings of one category by key, in file order.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;

public class ConfigCategory extends LinkedHashMap<String, Property>
{
}
