/*
 * Maps one cart row of the merchant_food table through xUtils annotations, holding a food's
 * display data, its count and a time stamp.
 */
package com.raltedex.dc.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A food in the cart of one shop location. The id is the food's own id, and equals compares it.
 */
@Table(name = "merchant_food")
public class MerchantFoodModel
{
	/**
	 * The key is not generated, so setId must supply the food id before saving; because it is the
	 * key, there is one row per food id whatever its location_id.
	 */
	@Column(name = "id", isId = true, autoGen = false)
	private int id;

	@Column(name = "location_id")
	private int location_id;

	@Column(name = "name")
	private String name;

	@Column(name = "image")
	private String image;

	@Column(name = "price_format")
	private String price_format;

	@Column(name = "number")
	private int number;

	@Column(name = "time")
	private long time;

	public void setId(int id)
	{
		this.id = id;
	}

	public void setLocation_id(int location_id)
	{
		this.location_id = location_id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getImage()
	{
		return image;
	}

	public String getPrice_format()
	{
		return price_format;
	}

	public void setPrice_format(String price_format)
	{
		this.price_format = price_format;
	}

	public int getNumber()
	{
		return number;
	}

	public void setNumber(int number)
	{
		this.number = number;
	}

	public void increase()
	{
		number++;
	}

	public void reduce()
	{
		// No lower bound: reducing a count of 0 gives -1.
		number--;
	}

	public void updateTime()
	{
		time = System.currentTimeMillis();
	}

	@Override
	public boolean equals(Object o)
	{
		// Name, count and location are ignored, so list lookups match on food id alone; hashCode
		// returns the id to stay consistent with this.
		return o instanceof MerchantFoodModel && ((MerchantFoodModel) o).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}
}
