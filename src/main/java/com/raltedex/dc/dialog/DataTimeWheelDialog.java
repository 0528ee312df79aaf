/*
 * Shows a two-wheel picker: the first wheel lists dates and the second lists the time spans of the
 * selected date. initInfo turns the date list into label lists, selects index 0 on both wheels and
 * reports that default pair to the listener. When a wheel finishes a selection, the selected date
 * and span models are updated and a message is posted so the handler reports the new pair.
 * Pressing done reports the current pair through onDismiss and closes the dialog. The listener
 * must be set before the dialog is first shown, or it misses the first report.
 */
package com.raltedex.dc.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.q3cq.www.R;

import com.raltedex.dc.customview.ScrollerNumberPicker;
import com.raltedex.dc.model.RsTime_infoDateModel;
import com.raltedex.dc.model.RsTime_infoSpanModel;
import com.raltedex.library.dialog.SDDialogBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "UseSparseArrays", "HandlerLeak" })
public class DataTimeWheelDialog extends SDDialogBase {

	private static final int DEFAULT_POS = 0;

	public interface Text1Text2WheelDialogListener {
		/**
		 * 显示对话框后，返回默认的model
		 */
		public void returnText1Text2Model(
				RsTime_infoDateModel mRsTime_infoDateModel,
				RsTime_infoSpanModel mRsTime_infoSpanModel);

		/**
		 * 选择完成，关闭对话框
		 */
		public void onDismiss(RsTime_infoDateModel mRsTime_infoDateModel,
				RsTime_infoSpanModel mRsTime_infoSpanModel);
	}

	private Text1Text2WheelDialogListener mText1Text2WheelDialogListener;

	private ScrollerNumberPicker mSnp_text1;
	private ScrollerNumberPicker mSnp_text2;

	private TextView mTv_done;

	private ArrayList<String> mText1Array = new ArrayList<String>();
	// Holds the span labels for each date, keyed by the date's position in mListTime, so the first
	// wheel's selected index picks the second wheel's data.
	private Map<Integer, ArrayList<String>> mText2Array = new HashMap<Integer, ArrayList<String>>();

	private RsTime_infoDateModel mSelectedText1Model;
	private RsTime_infoSpanModel mSelectedText2Model;

	private List<RsTime_infoDateModel> mListTime;

	public DataTimeWheelDialog(List<RsTime_infoDateModel> listTime, Activity ctx) {
		super(ctx);

		this.mListTime = listTime;

	}

	public void setmText1Text2WheelDialogListener(
			Text1Text2WheelDialogListener mText1Text2WheelDialogListener) {
		this.mText1Text2WheelDialogListener = mText1Text2WheelDialogListener;
	}

	private static final int NORMAL_POS = 0;
	private static final int REFRESH_VIEW = 1;
	// Built without a looper argument, so it delivers on the looper of the thread that created the
	// dialog. The listener therefore hears of a selection only after the wheel's callback has
	// returned.
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REFRESH_VIEW:
				if (mText1Text2WheelDialogListener != null) {
					mText1Text2WheelDialogListener.returnText1Text2Model(
							mSelectedText1Model, mSelectedText2Model);
				}
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because register looks up the wheels and the done
		// button in it.
		setContentView(R.layout.pop_wheel_text1_text2_dc);
		init();
	}

	private void init() {
		// register runs first so that initInfo finds the wheels already bound.
		register();
		padding(0, 0, 0, 0);
		setCanceledOnTouchOutside(true);
		initInfo();
	}

	private void register() {
		mSnp_text1 = (ScrollerNumberPicker) findViewById(R.id.snp_text1);
		mSnp_text2 = (ScrollerNumberPicker) findViewById(R.id.snp_text2);
		mTv_done = (TextView) findViewById(R.id.tv_done);

		mTv_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mText1Text2WheelDialogListener != null) {
					mText1Text2WheelDialogListener.onDismiss(mSelectedText1Model, mSelectedText2Model);
				}
				dismiss();
			}
		});
	}

	private void initInfo() {

		// Builds one first-wheel label per date and, for each date, the list of its spans' rs_time
		// labels.
		for (int i = 0; i < mListTime.size(); i++) {

			mText1Array.add(mListTime.get(i).getDate_info());

			ArrayList<String> spanArray = new ArrayList<String>();

			int spanArraySize = mListTime.get(i).getTable_info().size();

			for (int j = 0; j < spanArraySize; j++) {
				spanArray.add(mListTime.get(i).getTable_info().get(j)
						.getRs_time());
			}
			mText2Array.put(i, spanArray);
		}

		mSnp_text1.setData(mText1Array);

		// Both branches select index 0, because DEFAULT_POS and NORMAL_POS are both 0.
		if (mText1Array.size() >= 5) {
			mSnp_text1.setDefault(DEFAULT_POS);

			mSelectedText1Model = mListTime.get(DEFAULT_POS);

		} else {

			mSnp_text1.setDefault(NORMAL_POS);

			mSelectedText1Model = mListTime.get(NORMAL_POS);

		}

		mSnp_text1
				.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
					@Override
					public void endSelect(int id, String text) {

						// Changing the date resets the second wheel to the new date's spans at
						// index 0 and selects that span. The chosen date must have at least one
						// span, or the get below throws.
						mSnp_text2.setData(mText2Array.get(id));
						mSnp_text2.setDefault(NORMAL_POS);

						// 选中第一位的类型数据
						mSelectedText1Model = mListTime.get(id);

						// 选中第一位的筛选项数据
						mSelectedText2Model = mSelectedText1Model
								.getTable_info().get(NORMAL_POS);

						Message message = new Message();
						message.what = REFRESH_VIEW;
						handler.sendMessage(message);

					}

					@Override
					public void selecting(int id, String text) {

					}
				});

		// Starts the second wheel on the first date's spans, so mListTime and that first date's
		// span list must both be non-empty here.
		mSnp_text2.setData(mText2Array.get(NORMAL_POS));
		mSnp_text2.setDefault(NORMAL_POS);
		mSelectedText2Model = mListTime.get(NORMAL_POS).getTable_info().get(NORMAL_POS);

		mSnp_text2
				.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
					// The span index is read from the date currently chosen on the first wheel,
					// which keeps the two selections paired.
					@Override
					public void endSelect(int id, String text) {

						// 选中的筛选项数据
						mSelectedText2Model = mSelectedText1Model
								.getTable_info().get(id);

						Message message = new Message();
						message.what = REFRESH_VIEW;
						handler.sendMessage(message);

					}

					@Override
					public void selecting(int id, String text) {

					}
				});

		// Reports the default pair synchronously during onCreate, while later selections go
		// through the handler.
		if (mText1Text2WheelDialogListener != null) {
			mText1Text2WheelDialogListener.returnText1Text2Model(
					mSelectedText1Model, mSelectedText2Model);
		}
	}

}
