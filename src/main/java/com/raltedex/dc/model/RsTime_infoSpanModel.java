/*
 * A plain holder for one time span's text, read as rs_time.
 */
package com.raltedex.dc.model;

/**
 * 时间段
 */
public class RsTime_infoSpanModel
{
	private String rs_time;

	public String getRs_time()
	{
		return rs_time;
	}

	public void setRs_time(String rs_time)
	{
		this.rs_time = rs_time;
	}
}
