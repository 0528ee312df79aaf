/*
 * Shows one food item's image, name, price and count in a custom dialog, with minus and plus
 * buttons that change the count. init inflates and binds the views, so setModel must come after
 * it. setModel fills the views and wires the buttons, which change the model in place, refresh the
 * count and then notify the listener. Whether plus works is decided from mIsAllowAddCart when
 * setModel runs.
 */
package com.raltedex.dc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.q3cq.www.R;

import com.raltedex.dc.adapter.MenuFoodAdapter_dc;
import com.raltedex.dc.model.MerchantFoodModel;
import com.raltedex.library.dialog.SDDialogCustom;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;

public class FoodDetailDialog extends SDDialogCustom
{

	private ImageView mIv_image;
	private TextView mTv_price;
	private ImageView mIv_minus;
	private TextView mTv_number;
	private ImageView mIv_plus;

	private MerchantFoodModel mModel;

	private MenuFoodAdapter_dc.MenuFoodAdapterListener mListener;

	/**
	 * A value of 1 enables the plus button. Any other value shows the disabled icon and removes
	 * its click handler. It is read only inside setModel, so it must be set before that call.
	 */
	private int mIsAllowAddCart = 1;

	public void setmIsAllowAddCart(int mIsAllowAddCart) {
		this.mIsAllowAddCart = mIsAllowAddCart;
	}

	public void setmListener(MenuFoodAdapter_dc.MenuFoodAdapterListener mListener)
	{
		this.mListener = mListener;
	}

	@Override
	protected void init()
	{
		super.init();
		View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_food_detail_dc, null);

		mIv_image = (ImageView) view.findViewById(R.id.iv_image);
		mTv_price = (TextView) view.findViewById(R.id.tv_price);
		mIv_minus = (ImageView) view.findViewById(R.id.iv_minus);
		mTv_number = (TextView) view.findViewById(R.id.tv_number);
		mIv_plus = (ImageView) view.findViewById(R.id.iv_plus);

		setCustomView(view);
		setTextCancel(null);
	}

	public MerchantFoodModel getModel()
	{
		return mModel;
	}

	public void setModel(MerchantFoodModel model)
	{
		// Each call replaces both button handlers, so they always act on the latest model.
		mModel = model;

		SDViewBinder.setImageView(model.getImage(), mIv_image);
		setTextTitle(model.getName());
		SDViewBinder.setTextView(mTv_price, model.getPrice_format());
		changeViewState(model, mIv_minus, mTv_number);

		mIv_minus.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The passed model is changed directly, so anyone holding it sees the new count
				// before the listener is called.
				model.reduce();
				changeViewState(model, mIv_minus, mTv_number);

				if (mListener != null)
				{
					mListener.onReduceClick(model, v);
				}
			}
		});

		if (mIsAllowAddCart == 1) {
			mIv_plus.setImageResource(R.drawable.ic_plus_food_count_dc);
			mIv_plus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					model.increase();
					changeViewState(model, mIv_minus, mTv_number);

					if (mListener != null) {
						mListener.onIncreseClick(model, v);
					}
				}
			});
		} else {
			mIv_plus.setImageResource(R.drawable.ic_plus_food_count_disable_dc);
			mIv_plus.setOnClickListener(null);
		}
	}

	/**
	 * Minus and the count are shown only when the count is above zero, and the count text is
	 * written in both cases.
	 */
	private void changeViewState(MerchantFoodModel model, ImageView iv_minus, TextView tv_number)
	{
		if (model.getNumber() > 0)
		{
			SDViewUtil.show(iv_minus);
			SDViewUtil.show(tv_number);
		} else
		{
			SDViewUtil.hide(iv_minus);
			SDViewUtil.hide(tv_number);
		}
		SDViewBinder.setTextView(tv_number, String.valueOf(model.getNumber()));
	}

}
