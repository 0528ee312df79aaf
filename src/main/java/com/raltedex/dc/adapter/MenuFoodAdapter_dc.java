/*
 * Declares the callback pair that passes a food model and the tapped view for reduce and increase
 * taps.
 */
package com.raltedex.dc.adapter;

import android.view.View;

import com.raltedex.dc.model.MerchantFoodModel;

public class MenuFoodAdapter_dc
{
	public interface MenuFoodAdapterListener
	{
		public void onReduceClick(MerchantFoodModel model, View v);

		public void onIncreseClick(MerchantFoodModel model, View v);
	}
}
