/*
 * A Robolectric test that drives the date and time wheels of DataTimeWheelDialog with simulated
 * drags. Every listener call is recorded as a date and span string, so each drag's result and the
 * final pair sent by the done button can be checked in order.
 */
package com.raltedex.dc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.q3cq.www.R;

import com.raltedex.dc.model.RsTime_infoDateModel;
import com.raltedex.dc.model.RsTime_infoSpanModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTimeWheelDialogTest
{
	/**
	 * Filled by the listener with each selection change and with the done callback, the latter
	 * prefixed with "done".
	 */
	private final List<String> mReported = new ArrayList<String>();

	private static RsTime_infoDateModel date(String dateInfo, String... spans)
	{
		RsTime_infoDateModel date = new RsTime_infoDateModel();
		date.setDate_info(dateInfo);
		List<RsTime_infoSpanModel> list = new ArrayList<RsTime_infoSpanModel>();
		for (String rsTime : spans)
		{
			RsTime_infoSpanModel span = new RsTime_infoSpanModel();
			span.setRs_time(rsTime);
			list.add(span);
		}
		date.setTable_info(list);
		return date;
	}

	/** Drags the wheel up by one item, so the next item settles in the middle. */
	private String dragOneUp(View wheel)
	{
		// Matches ScrollerNumberPicker's 40 dp row height, so one move of this size shifts the
		// middle by exactly one item.
		float item = 40 * wheel.getResources().getDisplayMetrics().density;
		long now = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
		// The offset becomes minus one row, so the picker's rounding picks the next item: from
		// index 0, round(0 + 1) gives 1.
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100 - item, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100 - item, 0));
		// Runs any work posted to the main thread before the latest report is read.
		shadowOf(Looper.getMainLooper()).idle();
		return mReported.get(mReported.size() - 1);
	}

	@Test
	public void dragsOnBothWheelsReportThePairAndDoneClosesWithIt()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DataTimeWheelDialog dialog = new DataTimeWheelDialog(Arrays.asList(date("today", "11:00", "12:00"),
				date("tomorrow", "18:00", "19:00", "20:00")), activity);
		dialog.setmText1Text2WheelDialogListener(new DataTimeWheelDialog.Text1Text2WheelDialogListener()
		{
			@Override
			public void returnText1Text2Model(RsTime_infoDateModel date, RsTime_infoSpanModel span)
			{
				mReported.add(date.getDate_info() + " " + span.getRs_time());
			}

			@Override
			public void onDismiss(RsTime_infoDateModel date, RsTime_infoSpanModel span)
			{
				mReported.add("done " + date.getDate_info() + " " + span.getRs_time());
			}
		});
		dialog.show();
		// Showing the dialog reports the first date with its first span once, before any drag.
		assertEquals(Arrays.asList("today 11:00"), mReported);

		View text1 = dialog.findViewById(R.id.snp_text1);
		View text2 = dialog.findViewById(R.id.snp_text2);
		// Moving only the span wheel keeps the date.
		assertEquals("today 12:00", dragOneUp(text2));
		// a new date reloads the second wheel at its first span
		assertEquals("tomorrow 18:00", dragOneUp(text1));
		assertEquals("tomorrow 19:00", dragOneUp(text2));

		dialog.findViewById(R.id.tv_done).performClick();
		// Done reports the current pair through onDismiss and closes the dialog.
		assertEquals("done tomorrow 19:00", mReported.get(mReported.size() - 1));
		assertFalse(dialog.isShowing());
	}
}
