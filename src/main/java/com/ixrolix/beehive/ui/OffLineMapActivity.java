/*
 * Shows a fixed list of three offline map entries and starts an AMap offline download for the city
 * name of the tapped row. The activity listens both to downloads and to clicks, so onDownload
 * shows and hides the progress dialog while a download runs. onDestroy releases the manager before
 * the base class tears down. The clean button only reports the manager's downloading cities in a
 * toast.
 */
package com.ixrolix.beehive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OffLineMapActivity extends BaseActivity implements OfflineMapManager.OfflineMapDownloadListener, AdapterView.OnItemClickListener {
	private OfflineMapManager offlineMapManager;
	private ListView lv_city_map;
	private TextView tv_cleanmap;
	private List<CityLlistEntity> data;
	private CityInfoAdapter adapter;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_offlinemap);
		lv_city_map = (ListView) findViewById(R.id.lv_city_map);
		tv_cleanmap = (TextView) findViewById(R.id.tv_cleanmap);
		data = new ArrayList<OffLineMapActivity.CityLlistEntity>();
		// The manager reports progress back to this activity through onDownload; it is created
		// before any row can be tapped.
		offlineMapManager = new OfflineMapManager(this, this);
		adapter = new CityInfoAdapter();
		lv_city_map.setAdapter(adapter);
	}

	@Override
	protected void initLinstener() {

		tv_cleanmap.setOnClickListener(this);
		lv_city_map.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cleanmap:
			List<OfflineMapCity> list = offlineMapManager.getDownloadingCityList();
			Toast.makeText(this, "clean" + list, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void initData() {
		// Each name is both the row text and the key passed to downloadByCityName, so renaming an
		// entry changes what is requested. The sizes are fixed labels and are not measured.
		CityLlistEntity entity1 = new CityLlistEntity("全国概要图", "下载(56.9M)");
		CityLlistEntity entity2 = new CityLlistEntity("北京", "下载(31.6M)");
		CityLlistEntity entity3 = new CityLlistEntity("成都", "下载(56.9M)");
		data.add(entity1);
		data.add(entity2);
		data.add(entity3);

		adapter.notifyDataSetChanged();

	}

	@Override
	public void onCheckUpdate(boolean arg0, String arg1) {

	}

	@Override
	public void onDownload(int status, int completeCode, String downName) {
		// Status 0 logs the progress and shows the dialog, 4 closes it and toasts completion, and
		// any other status just closes it.
		switch (status) {
		case 0:
			LogUtils.e(completeCode + "   " + downName);
			mProgressDialog.show();
			break;
		case 4:
			closeProgressDialog();
			Toast.makeText(this, "下载完成", Toast.LENGTH_LONG).show();
			break;
		default:
			closeProgressDialog();
			break;
		}
	}

	@Override
	public void onRemove(boolean arg0, String arg1, String arg2) {

	}

	@Override
	protected void onDestroy() {
		// The null check covers the case where initView never created the manager.
		if (offlineMapManager != null) {
			offlineMapManager.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// If a download cannot start, downloadByCityName throws AMapException, which is only
		// printed, so the user sees no message.
		try {
			offlineMapManager.downloadByCityName(data.get(position).getcName());
		} catch (AMapException e) {
			e.printStackTrace();
		}

	}

	class CityInfoAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public CityInfoAdapter() {
			// The inflater comes from the application context, so rows take the application theme
			// rather than the activity's.
			inflater = LayoutInflater.from(getApplicationContext());
		}

		@Override
		public int getCount() {
			// Both branches give data.size(), so an empty list yields 0 rows.
			return data.size() == 0 ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.size() == 0 ? null : data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CityMapItemViewHolder itemViewHolder = null;
			// The two text views are looked up once for each new row view; recycled rows take
			// their holder from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_cityinfo, null);
				itemViewHolder = new CityMapItemViewHolder();
				itemViewHolder.tv_cityname = (TextView) convertView.findViewById(R.id.tv_cityname);
				itemViewHolder.tv_mapsize = (TextView) convertView.findViewById(R.id.tv_mapsize);
				convertView.setTag(itemViewHolder);
			} else {
				itemViewHolder = (CityMapItemViewHolder) convertView.getTag();
			}
			itemViewHolder.tv_cityname.setText(data.get(position).getcName());
			itemViewHolder.tv_mapsize.setText(data.get(position).getcSize());
			return convertView;
		}
	}

	class CityMapItemViewHolder {
		TextView tv_cityname;
		TextView tv_mapsize;
	}

	class CityLlistEntity {
		private String cName;
		private String cSize;

		public CityLlistEntity(String cName, String cSize) {
			this.cName = cName;
			this.cSize = cSize;
		}

		public String getcName() {
			return cName;
		}

		public void setcName(String cName) {
			this.cName = cName;
		}

		public String getcSize() {
			return cSize;
		}

		public void setcSize(String cSize) {
			this.cSize = cSize;
		}

		@Override
		public String toString() {
			return "CityLlistEntity [cName=" + cName + ", cSize=" + cSize + "]";
		}

	}
}
