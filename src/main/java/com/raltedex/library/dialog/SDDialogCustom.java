/*
 * Builds a vertical layout in code holding a title, a content frame and a cancel text, and sets it
 * as the dialog's content. Callers can then swap the content view and change or hide the texts.
 */
package com.raltedex.library.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.library.utils.SDViewUtil;

/**
 * A title, a place for a custom view and a cancel button that closes the dialog.
 */
public class SDDialogCustom extends SDDialogBase
{
	protected TextView mTv_title;
	protected FrameLayout mFl_content;
	protected TextView mTv_cancel;

	public SDDialogCustom()
	{
		super();
		// init runs inside the constructor, so an override in a subclass runs before that
		// subclass's own field initializers.
		init();
	}

	protected void init()
	{
		LinearLayout layout = new LinearLayout(mActivity);
		layout.setOrientation(LinearLayout.VERTICAL);

		mTv_title = new TextView(mActivity);
		mTv_title.setGravity(Gravity.CENTER);
		// These paddings are raw pixels, not dp.
		mTv_title.setPadding(0, 24, 0, 0);
		mTv_title.setTextSize(18);
		mFl_content = new FrameLayout(mActivity);
		mTv_cancel = new TextView(mActivity);
		mTv_cancel.setGravity(Gravity.CENTER);
		mTv_cancel.setPadding(0, 24, 0, 24);
		mTv_cancel.setText(android.R.string.cancel);
		mTv_cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});

		layout.addView(mTv_title);
		layout.addView(mFl_content);
		layout.addView(mTv_cancel);
		// The content is set after super() has requested the no-title feature, which Android
		// requires before any content is added.
		setContentView(layout);
	}

	public void setCustomView(View view)
	{
		// Replaces any earlier custom view.
		mFl_content.removeAllViews();
		mFl_content.addView(view);
	}

	public void setTextTitle(String text)
	{
		mTv_title.setText(text);
	}

	/**
	 * Null hides the cancel button.
	 */
	public void setTextCancel(String text)
	{
		if (text == null)
		{
			SDViewUtil.hide(mTv_cancel);
		} else
		{
			SDViewUtil.show(mTv_cancel);
			mTv_cancel.setText(text);
		}
	}
}
