/*
 * Keeps a local table of suggestion-search models with one row per address and district pair. Each
 * row is stamped with a time so the table can be read newest first. insertOrUpdate uses the
 * private query, delete and insert helpers to keep that pair unique, and query() and queryLast
 * read the table back. Every database exception is printed and swallowed, so a failed lookup
 * yields null and a failed write goes unnoticed by the caller.
 */
package com.raltedex.dc.dao;

import com.raltedex.common.DbManagerX;
import com.raltedex.dc.model.BaiduSuggestionSearchModel;
import com.raltedex.library.utils.SDCollectionUtil;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;

/**
 * 百度联想搜索Model
 *
 */
public class BaiduSuggestionSearchModelDao
{
    public static void insertOrUpdate(BaiduSuggestionSearchModel model)
    {
        try
        {
            boolean isContinue = true;

            // Finds the rows whose address and district both equal the model's, or null if the
            // lookup fails.
            List<BaiduSuggestionSearchModel> listModel = query(model);
            if (!SDCollectionUtil.isEmpty(listModel)) // 如果有存在
            {
                int count = listModel.size();
                // With exactly one match, the stored row is saved again with a fresh time instead
                // of the passed model. Only its recency changes, and the passed model's other
                // fields are not written.
                if (count == 1) // 存在一个则更新
                {
                    isContinue = false;
                    insert(listModel.get(0));
                } else if (count > 1) // 存在多个，删除
                {
                    // Two or more matches are all removed while isContinue stays true, so the
                    // passed model is inserted as the single replacement row.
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

    private static void insert(BaiduSuggestionSearchModel model)
    {
        try
        {
            // Stamping the time before saving lets query() rank this row as the newest.
            model.updateTime();
            DbManagerX.getDb().saveOrUpdate(model);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static List<BaiduSuggestionSearchModel> query(BaiduSuggestionSearchModel model)
    {
        List<BaiduSuggestionSearchModel> listModel = null;

        WhereBuilder where = WhereBuilder.b("address", "=", model.getAddress()).and("district", "=", model.getDistrict());
        try
        {
            listModel = DbManagerX.getDb().selector(BaiduSuggestionSearchModel.class).where(where).findAll();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return listModel;
    }

    public static List<BaiduSuggestionSearchModel> query()
    {
        List<BaiduSuggestionSearchModel> listModel = null;

        try
        {
            // In xUtils the true flag sorts by time descending, so index 0 is the most recently
            // written row.
            listModel = DbManagerX.getDb().selector(BaiduSuggestionSearchModel.class).orderBy("time", true).findAll();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return listModel;
    }

    private static void delete(List<BaiduSuggestionSearchModel> listModel)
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
            DbManagerX.getDb().delete(BaiduSuggestionSearchModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void update(BaiduSuggestionSearchModel model)
    {
        try
        {
            model.updateTime();
            DbManagerX.getDb().update(model, null);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static BaiduSuggestionSearchModel queryLast()
    {
        // Takes element 0 of the newest-first list from query().
        return SDCollectionUtil.get(query(), 0);
    }
}
