/*
 * Maps one row of the baidu_suggestion_search table through xUtils annotations: an address, its
 * district and the time it was stamped.
 */
package com.raltedex.dc.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 百度联想搜索
 */
@Table(name = "baidu_suggestion_search")
public class BaiduSuggestionSearchModel
{
	/**
	 * xUtils generates this key, so equal address and district pairs can be saved as separate
	 * rows.
	 */
	@Column(name = "id", isId = true)
	private int id;

	@Column(name = "address")
	private String address;

	@Column(name = "district")
	private String district;

	@Column(name = "time")
	private long time;

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public String getDistrict()
	{
		return district;
	}

	public void setDistrict(String district)
	{
		this.district = district;
	}

	public void updateTime()
	{
		time = System.currentTimeMillis();
	}
}
