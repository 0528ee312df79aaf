/*
 * Maps one row of the keyword table through xUtils annotations: the text that was typed and the
 * time updateTime last stamped it.
 */
package com.raltedex.dc.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 搜索关键字
 */
@Table(name = "keyword")
public class KeywordModel
{
	@Column(name = "id", isId = true)
	private int id;

	@Column(name = "content")
	private String content;

	@Column(name = "time")
	private long time;

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void updateTime()
	{
		time = System.currentTimeMillis();
	}
}
