/*
 * Lets the user pick a destination. While the box has text, each change starts an asynchronous POI
 * keyword search in one fixed city, and the hits fill the list. While the box is empty, the list
 * shows earlier chosen addresses kept as a string set in shared preferences. A search hit supplies
 * its coordinates directly, while a history entry is searched again and its first hit is used.
 * saveAddress returns the address and coordinates with result code 100, records the address in the
 * history and finishes. The text watcher, search callback, click listener and adapter share text,
 * addresss, poiItems and history.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.fragment.MyAddressFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DestinationActivity extends BaseActivity implements TextWatcher, PoiSearch.OnPoiSearchListener{
	private EditText et_title;
	private ListView listView1;
	private List<String> listString;
	private PoiSearch poiSearch;
	private PoiResult poiResult;
	private PoiSearch.Query query;
	private List<PoiItem> poiItems;
	/**
	 * The list the adapter reads. It points either at a copy of history or at listString, and the
	 * click handler tells the two apart by reference.
	 */
	private List<String> addresss;
	/**
	 * The trimmed box contents from the last text change. It is null before any typing, which
	 * TextUtils.isEmpty treats as empty, so early clicks take the history branch.
	 */
	private String text;
	private Set<String> history;
	private MyAdapter myadapter;
	private List<String> addresss1;
	private LinearLayout footView;
	private double mlatitude;
	private double mlongitude;
	@Override
	protected void initView() {
		setContentView(R.layout.activity_destination);
		et_title = (EditText) findViewById(R.id.et_title);
		listView1 = (ListView) findViewById(R.id.listView1);
		footView = (LinearLayout) findViewById(R.id.ll_clearaddress);

	}

	@Override
	protected void initLinstener() {
		et_title.addTextChangedListener(this);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private List<String> item_address;

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes a fresh list copy of history, which lines up with the
				// displayed list because both copy the same set. The search result comes back to
				// onPoiSearched while text is still empty, so its first-hit branch saves the
				// address.
				if(TextUtils.isEmpty(text)){
					// 列表显示的是历史记录，重新搜索所选地址以获取坐标
					item_address = new ArrayList<String>();
					item_address.addAll(history);
					query = new PoiSearch.Query(item_address.get(position), "", "北京");
					query.setPageSize(20);
					poiSearch.setQuery(query);
					poiSearch.searchPOIAsyn();
				}else if(addresss == listString){
					et_title.setText(listString.get(position).toString());
					LatLonPoint mlatLonPoint = poiItems.get(position).getLatLonPoint();
					mlatitude = mlatLonPoint.getLatitude();
					mlongitude = mlatLonPoint.getLongitude();
					saveAddress();
				}
			}
		});
		// Clearing stores an empty set, hides this footer row, and points the adapter at a new
		// empty list.
		footView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				history = new HashSet<>();
				sp.edit().putStringSet("history",history).commit();
				footView.setVisibility(View.GONE);
				addresss = new ArrayList<>();
				myadapter.notifyDataSetChanged();
			}
		});


	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void initData() {
		// This query exists only to construct the PoiSearch. Every search below replaces it with
		// setQuery first.
		query = new PoiSearch.Query("滨江道", "", "北京");
		poiSearch = new PoiSearch(getApplicationContext(), query);
		poiSearch.setOnPoiSearchListener(this);
		// On first run an empty set is stored, so the later getStringSet("history", null) copy in
		// saveAddress gets a non-null set.
		if(sp.getStringSet("history",null) == null){
			history = new HashSet<String>();
			sp.edit().putStringSet("history",history).commit();
		}else{
			history = sp.getStringSet("history",null);
		}
	}
	@Override
	public void onResume() {
		// The list is rebuilt from history each time the screen returns. The clear row is visible
		// only when there is at least one entry.
		addresss = new ArrayList<>();
		addresss.addAll(history);
		if(addresss.size() != 0){
			footView.setVisibility(View.VISIBLE);
		}else{
			footView.setVisibility(View.GONE);
		}
		myadapter = new MyAdapter();
		listView1.setAdapter(myadapter);
		myadapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		text = s.toString().trim();
		if (TextUtils.isEmpty(text)) {
			addresss1 = new ArrayList<>();
			addresss1.addAll(history);
			addresss = addresss1;
			if(addresss.size() != 0){
				footView.setVisibility(View.VISIBLE);
			}
			listView1.setAdapter(myadapter);
			myadapter.notifyDataSetChanged();
		}else{
			// Each change with non-empty text searches for up to 20 results. Replacing query here
			// makes older responses fail the equality check in onPoiSearched, so they are dropped.
			query = new PoiSearch.Query(et_title.getText().toString(), "", "北京");
			query.setPageSize(20);
			poiSearch.setQuery(query);
			poiSearch.searchPOIAsyn();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}


	@Override
	public void onPoiItemSearched(PoiItem arg0, int arg1) {

	}
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Ignores failed searches (any rCode other than 0), missing results, and responses to
		// anything but the latest query.
		if (rCode != 0 || result ==null || result.getQuery() ==null|| !result.getQuery().equals(query)) {
			return;
		}
		poiResult =result;
		poiItems =poiResult.getPois();
		poiResult.getSearchSuggestionCitys();
		listString =new ArrayList<String>();
		// Non-empty text means a typed search, so the hits are listed. Empty text means a history
		// entry was searched again, so the first hit's coordinates are taken and saved at once.
		// With no hits, nothing happens.
		if (!TextUtils.isEmpty(text)) {
			for (PoiItem poiItem : poiItems) {
				// The item's toString is both what the list shows and what gets saved as the
				// address.
				String title = poiItem.toString();
				listString.add(title);
			}
			addresss = listString;
			listView1.setAdapter(myadapter);
			footView.setVisibility(View.GONE);
			myadapter.notifyDataSetChanged();
		} else if (poiItems != null && poiItems.size() > 0) {
			PoiItem poiItem = poiItems.get(0);
			LatLonPoint mlatLonPoint = poiItem.getLatLonPoint();
			mlatitude = mlatLonPoint.getLatitude();
			mlongitude = mlatLonPoint.getLongitude();
			et_title.setText(poiItem.toString());
			saveAddress();
		}
	}
	public void saveAddress(){
		Intent aintent = new Intent(this, MyAddressFragment.class);
		aintent.putExtra("address", et_title.getText().toString());
		aintent.putExtra("latitude", mlatitude).putExtra("longitude",mlongitude);
		setResult(100, aintent);
		// A new set is built because the set returned by getStringSet should not be changed in
		// place. Adding an address already present leaves the history unchanged.
		history = new HashSet<String>(sp.getStringSet("history", null));
		history.add(et_title.getText().toString());
		sp.edit().putStringSet("history", history).commit();
		finish();
	}

	@Override
	public void finish(View view){
		finish();
	}


	/**
	 * The adapter reads addresss on every call. Reassigning that field and then calling
	 * notifyDataSetChanged switches what the list shows.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return addresss.size();
		}

		@Override
		public Object getItem(int position) {
			return addresss.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder hodler;
			// A recycled row reuses the holder stored in its tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView != null) {
				view = convertView;
				hodler = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(context, R.layout.item_myaddress, null);
				hodler = new ViewHolder();
				hodler.tv_address = (TextView) view.findViewById(R.id.tv_address);
				view.setTag(hodler);
			}
			hodler.tv_address.setText(addresss.get(position));
			return view;
		}

	}

	static class ViewHolder {
		TextView tv_address;
	}
}
