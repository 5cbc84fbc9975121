// Stand-in for the game's id registry: the numeric id under which each object is registered.
package net.minecraft.util.registry;

import java.util.IdentityHashMap;
import java.util.Map;

public class RegistryNamespaced<V>
{

	private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();

	public void register(int id, V value)
	{
		ids.put(value, id);
	}

	/**
	 * The id of a registered object, or -1.
	 */
	public int func_148757_b(V value)
	{
		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}

}
