/*
 * A custom wheel View: touch moves set an offset, getMiddle turns the selection plus that offset
 * into the item nearest the middle, and onDraw places every item relative to the selection and the
 * offset. When the finger lifts, the nearest item becomes the selection and the offset returns to
 * zero.
 */
package com.raltedex.dc.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical wheel: the selected item stands in the middle, the others above and below it. A drag
 * moves the items; when the finger lifts, the wheel settles on the item nearest the middle.
 */
public class ScrollerNumberPicker extends View
{
	/**
	 * The requested height is five rows; with 40 dp rows that is 200 dp.
	 */
	private static final int SHOW_COUNT = 5;

	public interface OnSelectListener
	{
		/**
		 * The drag has settled on this item.
		 */
		public void endSelect(int id, String text);

		/**
		 * The item in the middle while the wheel moves.
		 */
		public void selecting(int id, String text);
	}

	private ArrayList<String> mData = new ArrayList<String>();
	private int mSelected;
	/**
	 * Pixels by which the current drag shifts the items from their settled place; a positive value
	 * moves them down.
	 */
	private float mOffset;
	private float mDownY;
	private final int mItemHeight;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnSelectListener mOnSelectListener;

	public ScrollerNumberPicker(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		mItemHeight = (int) (40 * density);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(16 * density);
	}

	public void setData(ArrayList<String> data)
	{
		mData = data;
		setDefault(0);
	}

	/**
	 * Selects the item without calling the listener.
	 */
	public void setDefault(int index)
	{
		mSelected = index;
		mOffset = 0;
		invalidate();
	}

	public void setOnSelectListener(OnSelectListener listener)
	{
		mOnSelectListener = listener;
	}

	private int getMiddle()
	{
		// Each row of drag shifts the pick by one item: with 40 px rows, mSelected 2 and mOffset
		// -40, round(2 + 1) gives 3, and a 15 px drag down gives round(1.625) = 2. On empty data
		// the clamp returns 0.
		int middle = Math.round(mSelected - mOffset / mItemHeight);
		return Math.max(0, Math.min(mData.size() - 1, middle));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(SHOW_COUNT * mItemHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float center = getHeight() / 2f;
		int middle = getMiddle();
		mPaint.setColor(Color.LTGRAY);
		canvas.drawLine(0, center - mItemHeight / 2f, getWidth(), center - mItemHeight / 2f, mPaint);
		canvas.drawLine(0, center + mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mPaint);
		for (int i = 0; i < mData.size(); i++)
		{
			float y = center + (i - mSelected) * mItemHeight + mOffset;
			mPaint.setColor(i == middle ? Color.BLACK : Color.GRAY);
			// Subtracting half of descent plus ascent centres the glyphs vertically on y.
			canvas.drawText(mData.get(i), getWidth() / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (mData.isEmpty())
		{
			// Returning false on empty data declines the gesture, so no move or up events follow.
			return false;
		}
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The offset is measured from the down point, not from the last move, so each move
			// replaces it.
			mOffset = event.getY() - mDownY;
			invalidate();
			if (mOnSelectListener != null)
			{
				mOnSelectListener.selecting(getMiddle(), mData.get(getMiddle()));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// getMiddle is read before setDefault zeroes the offset, so the item under the middle
			// line stays there.
			setDefault(getMiddle());
			if (mOnSelectListener != null)
			{
				mOnSelectListener.endSelect(mSelected, mData.get(mSelected));
			}
			break;
		}
		return true;
	}
}
