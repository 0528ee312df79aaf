/*
 * Thin helpers: one sets a TextView's text, the other hands an image URL to the xUtils loader for
 * an ImageView.
 */
package com.raltedex.library.utils;

import android.widget.ImageView;
import android.widget.TextView;

import org.xutils.x;

public class SDViewBinder
{
	public static void setTextView(TextView textView, CharSequence text)
	{
		textView.setText(text);
	}

	public static void setImageView(String url, ImageView imageView)
	{
		x.image().bind(imageView, url);
	}
}
