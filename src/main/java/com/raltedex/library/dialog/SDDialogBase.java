/*
 * A base dialog with no title bar, bound to a given Activity or to the one App tracks; padding
 * sets the padding of the window's decor view.
 */
package com.raltedex.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.raltedex.common.App;

public class SDDialogBase extends Dialog
{
	protected Activity mActivity;

	/**
	 * Opens on the Activity in front, as the App keeps it.
	 */
	public SDDialogBase()
	{
		this(App.getInstance().getCurrentActivity());
	}

	public SDDialogBase(Activity activity)
	{
		super(activity);
		mActivity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void padding(int left, int top, int right, int bottom)
	{
		getWindow().getDecorView().setPadding(left, top, right, bottom);
	}
}
