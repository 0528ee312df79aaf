/*
 * Robolectric tests of FoodDetailDialog's counter: plus and minus clicks change the shown count,
 * whether minus and the count are visible, and what the listener receives. When the cart does not
 * allow adding, plus shows its disabled image and does nothing.
 */
package com.raltedex.dc.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.q3cq.www.R;

import com.raltedex.dc.adapter.MenuFoodAdapter_dc;
import com.raltedex.dc.model.MerchantFoodModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodDetailDialogTest
{
	private static MerchantFoodModel food()
	{
		MerchantFoodModel food = new MerchantFoodModel();
		food.setName("rice");
		food.setPrice_format("¥12.00");
		food.setNumber(0);
		return food;
	}

	@Test
	public void plusAndMinusChangeTheCountAndReachTheListener()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> calls = new ArrayList<String>();
		// Built without an Activity argument; the assertion after show expects it to pick up the
		// Activity just created.
		FoodDetailDialog dialog = new FoodDetailDialog();
		dialog.setmListener(new MenuFoodAdapter_dc.MenuFoodAdapterListener()
		{
			@Override
			public void onReduceClick(MerchantFoodModel model, View v)
			{
				calls.add("reduce " + model.getNumber());
			}

			@Override
			public void onIncreseClick(MerchantFoodModel model, View v)
			{
				calls.add("increase " + model.getNumber());
			}
		});
		dialog.setModel(food());
		dialog.show();

		assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
		// innerText gathers the text of every view under the decor view, so name and price are
		// checked wherever the layout puts them.
		String text = shadowOf((ViewGroup) dialog.getWindow().getDecorView()).innerText();
		assertTrue(text, text.contains("rice") && text.contains("¥12.00"));
		View minus = dialog.findViewById(R.id.iv_minus);
		TextView number = dialog.findViewById(R.id.tv_number);
		// At count 0, both minus and the count are hidden.
		assertEquals(View.GONE, minus.getVisibility());
		assertEquals(View.GONE, number.getVisibility());

		dialog.findViewById(R.id.iv_plus).performClick();
		dialog.findViewById(R.id.iv_plus).performClick();
		assertEquals("2", number.getText().toString());
		assertEquals(View.VISIBLE, minus.getVisibility());
		minus.performClick();
		minus.performClick();
		assertEquals("0", number.getText().toString());
		assertEquals(View.GONE, minus.getVisibility());
		assertEquals(View.GONE, number.getVisibility());
		// The listener sees the count after each change, so the model is updated before the
		// callback.
		assertEquals(Arrays.asList("increase 1", "increase 2", "reduce 1", "reduce 0"), calls);
	}

	@Test
	public void plusDoesNothingWhenAddingIsNotAllowed()
	{
		// Built only so that an Activity is in front when the dialog's no-argument constructor
		// runs.
		Robolectric.buildActivity(Activity.class).setup();
		FoodDetailDialog dialog = new FoodDetailDialog();
		// A value of 0 marks adding as not allowed.
		dialog.setmIsAllowAddCart(0);
		dialog.setModel(food());
		dialog.show();

		ImageView plus = dialog.findViewById(R.id.iv_plus);
		// getCreatedFromResId tells which drawable resource the plus image was loaded from.
		assertEquals(R.drawable.ic_plus_food_count_disable_dc, shadowOf(plus.getDrawable()).getCreatedFromResId());
		plus.performClick();
		assertEquals("0", ((TextView) dialog.findViewById(R.id.tv_number)).getText().toString());
	}
}
