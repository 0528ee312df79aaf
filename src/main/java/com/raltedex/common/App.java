/*
 * Initializes xUtils at process start and tracks the Activity last created or resumed, for code
 * that has no Context. onCreate stores the instance before it initializes xUtils and registers
 * itself for lifecycle callbacks, so getInstance returns null until onCreate has run.
 */
package com.raltedex.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.xutils.x;

/**
 * The app's start: readies xUtils before any database call and keeps the Activity in front for
 * dialogs built without one.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks
{
	private static App sInstance;

	/**
	 * Null before the first Activity is created and after the tracked one is destroyed.
	 */
	private Activity mCurrentActivity;

	public static App getInstance()
	{
		return sInstance;
	}

	public Activity getCurrentActivity()
	{
		return mCurrentActivity;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		sInstance = this;
		x.Ext.init(this);
		registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		mCurrentActivity = activity;
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		mCurrentActivity = activity;
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
		// Clears only when the destroyed Activity is the tracked one, so a background Activity
		// that finishes leaves the front one in place.
		if (mCurrentActivity == activity)
		{
			mCurrentActivity = null;
		}
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	}
}
