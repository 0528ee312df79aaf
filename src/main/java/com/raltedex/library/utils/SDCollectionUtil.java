package com.raltedex.library.utils;

import java.util.List;

public class SDCollectionUtil
{
	public static boolean isEmpty(List<?> list)
	{
		return list == null || list.isEmpty();
	}

	/**
	 * The item at index, or null when the list is null or too short.
	 */
	public static <T> T get(List<T> list, int index)
	{
		if (list != null && index >= 0 && index < list.size())
		{
			return list.get(index);
		}
		return null;
	}
}
