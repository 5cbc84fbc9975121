// Stand-in for Forge's EventBus: post calls every registered @SubscribeEvent method that takes the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

public class EventBus
{

	private final List<Entry<Object, Method>> listeners = new ArrayList<Entry<Object, Method>>();

	public void register(Object target)
	{
		for (Method method : target.getClass().getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1)
				listeners.add(new SimpleEntry<Object, Method>(target, method));
	}

	/**
	 * Returns whether a listener cancelled the event.
	 */
	public boolean post(Event event)
	{
		// Every matching listener runs even after one cancels, unlike Forge, which skips a
		// cancelled event for listeners without receiveCanceled.
		for (Entry<Object, Method> listener : listeners)
		{
			if (!listener.getValue().getParameterTypes()[0].isInstance(event))
				continue;
			try
			{
				listener.getValue().invoke(listener.getKey(), event);
			}
			catch (InvocationTargetException e)
			{
				throw new RuntimeException(e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}

}
