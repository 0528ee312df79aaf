/*
 * Stores food counts per location in a local table, where a row counts only while its number is
 * above zero. query returns those rows for one location, newest first. synchronizedDbData
 * reconciles them against a list from the caller. The delete and update methods clear rows or
 * counts by location. Database exceptions are printed and swallowed.
 */
package com.raltedex.dc.dao;

import com.raltedex.common.DbManagerX;
import com.raltedex.dc.model.MerchantFoodModel;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;

public class MerchantFoodModelDao {
    public static void delete(MerchantFoodModel model) {
        try {
            DbManagerX.getDb().delete(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void deleteNumber0(int locationId) {
        // Removes rows at this location whose count is zero or below and leaves positive counts in
        // place.
        WhereBuilder where = WhereBuilder.b("location_id", "=", locationId).and("number", "<=", 0);
        try {
            DbManagerX.getDb().delete(MerchantFoodModel.class, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void delete(int locationId) {
        WhereBuilder where = WhereBuilder.b("location_id", "=", locationId);
        try {
            DbManagerX.getDb().delete(MerchantFoodModel.class, where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void insertOrUpdate(MerchantFoodModel model) {
        try {
            // Refreshes the time before saving, so a saved item moves to the front of query().
            model.updateTime();
            DbManagerX.getDb().saveOrUpdate(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Zeroes each model in memory and writes the whole list in one update call. A null or empty
     * list does nothing.
     */
    public static void updateNumber0(List<MerchantFoodModel> listModel)
    {
        if (listModel != null && !listModel.isEmpty())
        {
            for (MerchantFoodModel model:listModel)
            {
                model.setNumber(0);
            }
            try {
                DbManagerX.getDb().update(listModel, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public static List<MerchantFoodModel> query(int locationId) {
        List<MerchantFoodModel> listModel = null;

        // Only positive counts are returned, so rows zeroed by updateNumber0 drop out without
        // being deleted.
        WhereBuilder where = WhereBuilder.b("location_id", "=", locationId).and("number", ">", 0);
        try {
            listModel = DbManagerX.getDb().selector(MerchantFoodModel.class).where(where).orderBy("time", true).findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listModel;
    }
    /**
     * 同步缓存和数据
     * @param locationId
     * @param listModel
     */
    public static void synchronizedDbData(int locationId,List<MerchantFoodModel> listModel) {
        List<MerchantFoodModel> listDbModel = query(locationId);
        // Nothing happens if either list is null, which includes a failed lookup.
        if(listDbModel != null && listModel != null )
        {
            // For each stored row, the first equal model in listModel takes the stored count and
            // is saved. A stored row with no equal model is deleted, and list models with no
            // stored row are left untouched. Example: stored A(2), B(1) and list A(0), C(0) give A
            // saved with 2, B deleted and C unchanged.
            for(MerchantFoodModel dbModel : listDbModel)
            {
                boolean isFound = false;
                for(MerchantFoodModel model : listModel)
                {
                    if(dbModel.equals(model))
                    {
                        model.setNumber(dbModel.getNumber());
                        insertOrUpdate(model);
                        isFound = true;
                        break;
                    }
                }
                if(!isFound)
                {
                    delete(dbModel);
                }
            }
        }

    }

}
