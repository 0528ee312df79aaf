/*
 * Caches search keywords in a local table with one row per content string. Each row is stamped
 * with a time so the list can be read newest first. insertOrUpdate uses the private query, delete
 * and insert helpers to keep content unique, and query() and queryLast read the rows back. Every
 * database exception is printed and swallowed.
 */
package com.raltedex.dc.dao;

import com.raltedex.common.DbManagerX;
import com.raltedex.dc.model.KeywordModel;
import com.raltedex.library.utils.SDCollectionUtil;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;

/**
 * 搜索model缓存
 *
 */
public class KeywordModelDao
{
    public static void insertOrUpdate(KeywordModel model)
    {
        try
        {
            boolean isContinue = true;

            // Matches on content alone, and returns null if the lookup fails.
            List<KeywordModel> listModel = query(model);
            if (!SDCollectionUtil.isEmpty(listModel)) // 如果有存在
            {
                int count = listModel.size();
                // A single match is saved again with a new time instead of the passed model, which
                // moves that keyword to the top of query().
                if (count == 1) // 存在一个则更新
                {
                    isContinue = false;
                    insert(listModel.get(0));
                } else if (count > 1) // 存在多个，删除
                {
                    // Duplicates are all deleted, and then the passed model is inserted as the
                    // only remaining row.
                    delete(listModel);
                }
            }

            if (isContinue) // 如果不存在，新增
            {
                insert(model);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private static void insert(KeywordModel model)
    {
        try
        {
            model.updateTime();
            DbManagerX.getDb().saveOrUpdate(model);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static List<KeywordModel> query(KeywordModel model)
    {
        List<KeywordModel> listModel = null;

        WhereBuilder where = WhereBuilder.b("content", "=", model.getContent());
        try
        {
            listModel = DbManagerX.getDb().selector(KeywordModel.class).where(where).findAll();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return listModel;
    }

    public static List<KeywordModel> query()
    {
        List<KeywordModel> listModel = null;

        try
        {
            // Sorted by time descending, so the most recently searched keyword comes first.
            listModel = DbManagerX.getDb().selector(KeywordModel.class).orderBy("time", true).findAll();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return listModel;
    }

    private static void delete(List<KeywordModel> listModel)
    {
        try
        {
            DbManagerX.getDb().delete(listModel);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void deleteAll()
    {
        try
        {
            DbManagerX.getDb().delete(KeywordModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void update(KeywordModel model)
    {
        try
        {
            model.updateTime();
            // The time is refreshed before writing, so an update also moves the row in query()'s
            // order.
            DbManagerX.getDb().update(model, null);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static KeywordModel queryLast()
    {
        // Returns the newest keyword: element 0 of the time-descending list.
        return SDCollectionUtil.get(query(), 0);
    }
}
