/*
 * show sets VISIBLE; hide sets GONE, which also frees the view's layout space.
 */
package com.raltedex.library.utils;

import android.view.View;

public class SDViewUtil
{
	public static void show(View view)
	{
		view.setVisibility(View.VISIBLE);
	}

	public static void hide(View view)
	{
		view.setVisibility(View.GONE);
	}
}
