/*
 * Robolectric tests that write through the keyword, suggestion and cart DAOs into the app's xUtils
 * database, then check which rows come back, in what order and how many. The builder helpers sleep
 * before making each model so that consecutive rows get distinct time stamps and newest-first
 * order is fixed. dropDb after each test leaves the next test with empty tables.
 */
package com.raltedex.dc.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltedex.common.DbManagerX;
import com.raltedex.dc.model.BaiduSuggestionSearchModel;
import com.raltedex.dc.model.KeywordModel;
import com.raltedex.dc.model.MerchantFoodModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.db.sqlite.WhereBuilder;

@RunWith(RobolectricTestRunner.class)
public class StoresTest
{
	@After
	public void dropDb() throws Exception
	{
		// xUtils keeps the first test's Application, so every test opens the same file
		DbManagerX.getDb().dropDb();
	}

	private static KeywordModel keyword(String content) throws InterruptedException
	{
		Thread.sleep(2); // a later time than the row before
		KeywordModel model = new KeywordModel();
		model.setContent(content);
		return model;
	}

	private static BaiduSuggestionSearchModel suggestion(String address, String district) throws InterruptedException
	{
		Thread.sleep(2);
		BaiduSuggestionSearchModel model = new BaiduSuggestionSearchModel();
		model.setAddress(address);
		model.setDistrict(district);
		return model;
	}

	/**
	 * Ids are set by hand because the merchant_food key is not generated; the name repeats the id
	 * so that foods() shows which row is which.
	 */
	private static MerchantFoodModel food(int id, int locationId, int number) throws InterruptedException
	{
		Thread.sleep(2);
		MerchantFoodModel model = new MerchantFoodModel();
		model.setId(id);
		model.setLocation_id(locationId);
		model.setNumber(number);
		model.setName("food " + id);
		return model;
	}

	private static List<String> contents(List<KeywordModel> list)
	{
		List<String> result = new ArrayList<String>();
		for (KeywordModel model : list)
		{
			result.add(model.getContent());
		}
		return result;
	}

	private static List<String> foods(List<MerchantFoodModel> list)
	{
		List<String> result = new ArrayList<String>();
		for (MerchantFoodModel model : list)
		{
			result.add(model.getName() + " x" + model.getNumber());
		}
		return result;
	}

	@Test
	public void keywordHistoryKeepsOneRowPerContentNewestFirst() throws Exception
	{
		// An empty keyword table is expected to yield null from queryLast.
		assertNull(KeywordModelDao.queryLast());
		KeywordModelDao.insertOrUpdate(keyword("rice"));
		KeywordModelDao.insertOrUpdate(keyword("noodles"));
		KeywordModelDao.insertOrUpdate(keyword("soup"));
		KeywordModelDao.insertOrUpdate(keyword("rice"));
		// The second rice replaces the first rather than adding a row, and as the newest it leads:
		// rice, soup, noodles.
		assertEquals(Arrays.asList("rice", "soup", "noodles"), contents(KeywordModelDao.query()));

		KeywordModel noodles = KeywordModelDao.query().get(2);
		Thread.sleep(2);
		// update on an existing row is expected to restamp it, so noodles, the oldest before this,
		// becomes the newest row that queryLast returns.
		KeywordModelDao.update(noodles);
		assertEquals("noodles", KeywordModelDao.queryLast().getContent());

		KeywordModelDao.deleteAll();
		assertTrue(KeywordModelDao.query().isEmpty());
	}

	@Test
	public void suggestionHistoryKeepsOneRowPerAddressAndDistrict() throws Exception
	{
		BaiduSuggestionSearchModelDao.insertOrUpdate(suggestion("1 Main St", "East"));
		// The same address with another district counts as a separate entry.
		BaiduSuggestionSearchModelDao.insertOrUpdate(suggestion("1 Main St", "West"));
		// two stored matches are replaced by the new row
		DbManagerX.getDb().save(suggestion("2 High St", "East"));
		DbManagerX.getDb().save(suggestion("2 High St", "East"));
		BaiduSuggestionSearchModelDao.insertOrUpdate(suggestion("2 High St", "East"));
		BaiduSuggestionSearchModelDao.insertOrUpdate(suggestion("1 Main St", "East"));

		List<String> pairs = new ArrayList<String>();
		for (BaiduSuggestionSearchModel model : BaiduSuggestionSearchModelDao.query())
		{
			pairs.add(model.getAddress() + " " + model.getDistrict());
		}
		// Trace: re-inserting 1 Main St East moves it in front of 2 High St East, and 1 Main St
		// West, untouched since its insert, stays last.
		assertEquals(Arrays.asList("1 Main St East", "2 High St East", "1 Main St West"), pairs);

		BaiduSuggestionSearchModelDao.deleteAll();
		assertNull(BaiduSuggestionSearchModelDao.queryLast());
	}

	@Test
	public void cartKeepsCountedFoodsPerLocationNewestFirst() throws Exception
	{
		MerchantFoodModelDao.insertOrUpdate(food(1, 7, 2));
		MerchantFoodModelDao.insertOrUpdate(food(2, 7, 0));
		MerchantFoodModelDao.insertOrUpdate(food(3, 8, 1));
		MerchantFoodModel four = food(4, 7, 1);
		MerchantFoodModelDao.insertOrUpdate(four);
		// query(7) leaves out food 3 (location 8) and food 2 (count 0), and puts the later food 4
		// first.
		assertEquals(Arrays.asList("food 4 x1", "food 1 x2"), foods(MerchantFoodModelDao.query(7)));

		MerchantFoodModelDao.delete(four);
		MerchantFoodModelDao.updateNumber0(MerchantFoodModelDao.query(7));
		assertTrue(MerchantFoodModelDao.query(7).isEmpty());
		// The raw selector still counts foods 1 and 2 at location 7 with count 0, which query
		// hides.
		assertEquals(2, DbManagerX.getDb().selector(MerchantFoodModel.class).where(WhereBuilder.b("location_id", "=", 7)).count());
		MerchantFoodModelDao.deleteNumber0(7);
		assertEquals(1, DbManagerX.getDb().selector(MerchantFoodModel.class).count());

		// The int overload deletes by location: 8 is not any food's id, yet food 3, stored at
		// location 8, is removed.
		MerchantFoodModelDao.delete(8);
		assertTrue(DbManagerX.getDb().selector(MerchantFoodModel.class).findAll().isEmpty());
	}

	@Test
	public void syncKeepsStoredFoodsStillOfferedAndDropsTheRest() throws Exception
	{
		MerchantFoodModelDao.insertOrUpdate(food(1, 7, 3));
		MerchantFoodModelDao.insertOrUpdate(food(2, 7, 1));
		MerchantFoodModelDao.insertOrUpdate(food(5, 8, 1));
		MerchantFoodModel fresh = food(1, 7, 0);
		fresh.setName("food 1 renamed");

		MerchantFoodModelDao.synchronizedDbData(7, Arrays.asList(fresh, food(9, 7, 0)));

		// Food 1 keeps its stored count of 3 but takes the offered name; food 2, not offered, is
		// dropped; food 9, offered but never stored, does not appear.
		assertEquals(Arrays.asList("food 1 renamed x3"), foods(MerchantFoodModelDao.query(7)));
		// Syncing location 7 leaves location 8's row in place.
		assertEquals(1, MerchantFoodModelDao.query(8).size());
	}
}
