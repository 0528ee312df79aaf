package com.raltedex.common;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * The app's one database. xUtils keeps one open DbManager per config and reopens it after close().
 */
public class DbManagerX
{
	private static final DbManager.DaoConfig CONFIG = new DbManager.DaoConfig().setDbName("q3cq_dc.db").setDbVersion(1);

	public static DbManager getDb() throws DbException
	{
		return x.getDb(CONFIG);
	}
}
