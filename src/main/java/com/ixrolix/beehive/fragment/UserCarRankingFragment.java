/*
 * Shows a paged ranking of car-owner accounts for today or this week, with the current user's own
 * rank, photo and a share button. initLayout wires the views and sends the first request. The two
 * header tabs set type and reset paging, then go through onRefresh, while XListView pull gestures
 * call onRefresh and onLoadMore. Both handlers wait two seconds on mHandler before calling
 * initRankData, which sends a Volley GsonRequest and appends the rows of each accepted response to
 * ranks, the list RankAdapter renders. requestSeq is bumped on every refresh so that responses to
 * requests sent before it are dropped.
 */
package com.ixrolix.beehive.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.LruImageCache;
import com.ixrolix.beehive.entity.RankEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.CircleImageView;
import com.ixrolix.beehive.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName UserCarRankingFragment
 * @Description 车主账号排行榜 Fragment
 */
public class UserCarRankingFragment extends BaseFragment implements
		View.OnClickListener, XListView.IXListViewListener {
	private XListView mXListView;
	// 设置本页面功能标识，今日排行榜或本周排行榜
	private boolean todayOrWeek = true;
	// 分页查询时每页限制条数
	private static int LIMIT = 20;
	private TextView tv_rank_head_left;
	private TextView tv_rank_head_right;
	private ImageView iv_rank_head_left;
	private ImageView iv_rank_head_right;
	private TextView tv_rank_myrank;
	private ImageView iv_rank_myhead;
	/**
	 * 1-based page number sent to the server; the tabs and onRefresh reset it to 1 and onLoadMore
	 * increments it. It is read again when a response arrives to decide whether to fill the
	 * own-rank header.
	 */
	private int startPage = 1;
	/**
	 * Rows of every page loaded since the last refresh, in arrival order; initRankData appends to
	 * it and RankAdapter reads it.
	 */
	private List<RankEntity.Ranks> ranks = new ArrayList<RankEntity.Ranks>();
	private RankEntity entity;
	private RankAdapter myAdapter;
	/**
	 * Main-thread handler, used here only to delay refresh and load-more work by two seconds.
	 */
	Handler mHandler = new Handler();
	/**
	 * Generation counter: initRankData captures it at send time and onRefresh increments it before
	 * clearing ranks, so an earlier response is ignored instead of appended to the new list.
	 * Load-more does not bump it, so every page within one generation is accepted.
	 */
	private int requestSeq = 0;
	/**
	 * Ranking period passed to ParamsMapsUtils.rankMap; the tabs switch it between "today" and
	 * "week".
	 */
	private String type = "today";

	@Override
	public View initView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.activity_usercaranking, null);
		// initLayout also sends the first request, so loading starts as soon as the view is built.
		initLayout(view);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	/**
	 * 控件初始化
	 */
	private void initLayout(View view) {
		mXListView = (XListView) view.findViewById(R.id.lv_rank);
		tv_rank_head_left = (TextView) view
				.findViewById(R.id.tv_rank_head_left);
		tv_rank_head_right = (TextView) view
				.findViewById(R.id.tv_rank_head_right);
		tv_rank_myrank = (TextView) view.findViewById(R.id.tv_rank_myrank);
		iv_rank_head_left = (ImageView) view
				.findViewById(R.id.iv_rank_head_left);
		iv_rank_head_right = (ImageView) view
				.findViewById(R.id.iv_rank_head_right);
		iv_rank_myhead = (ImageView) view.findViewById(R.id.iv_rank_myhead);
		// 添加监听
		tv_rank_head_left.setOnClickListener(this);
		tv_rank_head_right.setOnClickListener(this);
		iv_rank_head_left.setOnClickListener(this);
		iv_rank_head_right.setOnClickListener(this);

		// With both enabled, the pull gestures call back onRefresh and onLoadMore on this
		// fragment.
		mXListView.setPullLoadEnable(true);
		mXListView.setPullRefreshEnable(true);
		mXListView.setXListViewListener(this);

		// 分享
		view.findViewById(R.id.btn_rank_myshare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareSDK.initSDK(getActivity());
				OnekeyShare oks = new OnekeyShare();
				// 关闭sso授权
				oks.disableSSOWhenAuthorize();
				// Adjusts the content per target platform, matched by name; any other platform is
				// left unchanged by this callback.
				oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
					@Override
					public void onShare(Platform platform,
							Platform.ShareParams paramsToShare) {
						if ("Wechat".equals(platform.getName())) {
							paramsToShare.setShareType(4);
							paramsToShare.setTitle("Bubble 泡泡");
							paramsToShare
									.setText("Bubble泡泡 — 绿色出行，按分钟计费，实现都市内的自由移动。");
							paramsToShare
									.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
							paramsToShare
									.setUrl("http://www.carshare.example/share.html");
						}
						if ("WechatMoments".equals(platform.getName())) {
							paramsToShare.setShareType(4);
							paramsToShare
									.setTitle("Bubble泡泡 — 绿色出行，按分钟计费，实现都市内的自由移动。");
							paramsToShare
									.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
							paramsToShare
									.setUrl("http://www.carshare.example/share.html");
						}
						// Weibo gets no separate URL field here, so the share link is appended to
						// the text itself.
						if ("SinaWeibo".equals(platform.getName())) {
							paramsToShare
									.setText("Bubble泡泡 — 绿色出行，按分钟计费，实现都市内的自由移动。http://www.carshare.example/share.html");
							paramsToShare
									.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
						}
						// QQ and QZone carry the link as the title URL; QZone also gets the site
						// name and site URL.
						if ("QQ".equals(platform.getName())) {
							paramsToShare.setTitle("Bubble 泡泡");
							paramsToShare
									.setTitleUrl("http://www.carshare.example/share.html");
							paramsToShare
									.setText("Bubble泡泡 — 绿色出行，按分钟计费，实现都市内的自由移动。");
							paramsToShare
									.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
						}
						if ("QZone".equals(platform.getName())) {
							paramsToShare.setTitle("Bubble 泡泡");
							paramsToShare
									.setTitleUrl("http://www.carshare.example/share.html");
							paramsToShare
									.setText("Bubble泡泡 — 绿色出行，按分钟计费，实现都市内的自由移动。");
							paramsToShare
									.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
							paramsToShare.setSite("Bubble 泡泡");
							paramsToShare
									.setSiteUrl("http://www.carshare.example/share.html");
						}
					}
				});
				oks.show(getActivity());
			}
		});

		// The adapter is attached before initRankData so the notifyDataSetChanged in the response
		// reaches the list.
		myAdapter = new RankAdapter();
		mXListView.setAdapter(myAdapter);
		initRankData();
	}

	// 控件事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 当控件id为R.id.tv_rank_head_left时，加载“今日排行榜”
		case R.id.tv_rank_head_left:
			// Highlights the left tab and moves the slider image under it, clearing the right one,
			// before reloading today's ranking.
			tv_rank_head_left.setTextColor(getResources().getColor(
					R.color.all_red));
			tv_rank_head_right.setTextColor(getResources().getColor(
					R.color.black));
			iv_rank_head_left.setBackgroundResource(R.drawable.slidebar);
			iv_rank_head_right.setBackground(null);
			startPage = 1;
			todayOrWeek = true;
			type = "today";
			// Dismissed in onResponse only when the list is empty on arrival; a failed request
			// or another result code also dismisses it.
			mProgressDialog.show();
			// The old rows stay on screen for two seconds until onRefresh's delayed task clears
			// them.
			onRefresh();
			break;
		// 当控件id为R.id.tv_rank_head_right时，加载“本周排行榜”
		case R.id.tv_rank_head_right:
			tv_rank_head_left.setTextColor(getResources().getColor(
					R.color.black));
			tv_rank_head_right.setTextColor(getResources().getColor(
					R.color.all_red));
			iv_rank_head_right.setBackgroundResource(R.drawable.slidebar);
			iv_rank_head_left.setBackground(null);
			todayOrWeek = false;
			startPage = 1;
			type = "week";
			mProgressDialog.show();
			onRefresh();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		LogUtils.libraryE("刷新");
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// The task runs after the delay, so it does nothing if the fragment's view is gone
				// by then.
				if (getView() == null) return;
				startPage = 1;
				// Bumped before clearing so responses still in flight are dropped rather than
				// mixed into the fresh list.
				requestSeq++;
				ranks.clear();
				initRankData();
				myAdapter.notifyDataSetChanged();
				// Stops the pull indicator without waiting for the network response.
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				if (getView() == null) return;
				// Next page with the same type and generation; its rows go after the existing
				// ones. After pages 1 and 2, this asks for page 3 with limit 20.
				startPage++;
				initRankData();
				myAdapter.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
	}

	private void initRankData() {
		// 排行榜请求
		final int seq = requestSeq;
		GsonRequest<RankEntity> request = new GsonRequest<RankEntity>(
				IxrolixURL.RANK,
				RankEntity.class,
				ParamsMapsUtils.rankMap(context, type, startPage + "", LIMIT),
				new Response.Listener<RankEntity>() {
					@Override
					public void onResponse(RankEntity response) {
						if (seq != requestSeq) {
							return;
						}
						// Only result "10000" is treated as success; any other code leaves the
						// list untouched and dismisses the progress dialog.
						if (response.getResult().equals("10000")) {
							// An empty list means this is the first page of a load or refresh, the
							// only case where a successful response dismisses the dialog.
							if (ranks.size() == 0) {
								mProgressDialog.dismiss();
							}
							ranks.addAll(response.getRanks());
							entity = response;
							myAdapter.notifyDataSetChanged();
							// startPage is read when the response arrives, so the header is filled
							// only while page 1 is the current page.
							if (startPage == 1) {
								tv_rank_myrank.setText(response.getOwn()
										.getRank() + "");
								LruImageCache lruImageCache = LruImageCache
										.instance();
								// A new ImageLoader is built per call, but over the shared
								// LruImageCache singleton and mQueue, so cached photos are reused.
								ImageLoader imageLoader = new ImageLoader(
										mQueue, lruImageCache);
								imageLoader.get(response.getOwn().getPhoto(),
										new ImageLoader.ImageListener() {
											@Override
											public void onErrorResponse(
													VolleyError error) {
											}

											@Override
											public void onResponse(
													ImageLoader.ImageContainer response,
													boolean isImmediate) {
												// Volley's ImageLoader can call this at once with a
												// null bitmap when the photo is not cached, then
												// again with the downloaded bitmap.
												iv_rank_myhead
														.setImageBitmap(response
																.getBitmap());
											}
										});
							}
						} else {
							mProgressDialog.dismiss();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.libraryE(error.toString());
						// A network or parse failure only logs and dismisses the dialog; ranks is
						// left as it was.
						mProgressDialog.dismiss();
					}
				});
		mQueue.add(request);
	}

	private void onLoad() {
		// Ends whichever of the refresh or load-more indicators is active and labels the refresh
		// time with the R.string.just text.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime(getResources().getString(R.string.just));
	}

	/**
	 * @ClassName RankAdapter
	 * @Description 车主排行榜Adapter
	 */
	class RankAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Both branches yield ranks.size(), so an empty list gives 0 rows.
			return ranks.size() == 0 ? 0 : ranks.size();
		}

		@Override
		public Object getItem(int position) {
			return ranks.size() == 0 ? null : ranks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RankViewHolder holder;
			// Recycled rows carry their RankViewHolder as tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView != null) {
				holder = (RankViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_rank, parent, false);
				holder = new RankViewHolder();
				holder.iv_rank_head = (CircleImageView) convertView
						.findViewById(R.id.iv_rank_head);
				holder.iv_rank_rank = (ImageView) convertView
						.findViewById(R.id.iv_rank_rank);
				holder.tv_rank_mileage = (TextView) convertView
						.findViewById(R.id.tv_rank_mileage);
				holder.tv_rank_phone = (TextView) convertView
						.findViewById(R.id.tv_rank_phone);
				holder.tv_rank_rank = (TextView) convertView
						.findViewById(R.id.tv_rank_rank);
				convertView.setTag(holder);
			}

			RankEntity.Ranks rank = ranks.get(position);
			// Mileage arrives as a string; parsing then casting truncates, so "12.7" shows "12KM".
			holder.tv_rank_mileage.setText((int) Double.parseDouble(rank
					.getMileage()) + "KM");
			// Keeps the first two characters and everything from index 7 on: "13812345678" becomes
			// "13****5678".
			holder.tv_rank_phone.setText(rank.getMobileNo().substring(0, 2)
					+ "****" + rank.getMobileNo().substring(7));
			holder.tv_rank_rank.setText(rank.getRank() + "");
			// Ranks 1 to 3 show a medal drawable instead of the number. Visibility of both views
			// is set in each branch because the row may be recycled from another rank.
			if (rank.getRank() < 4) {
				holder.iv_rank_rank.setVisibility(View.VISIBLE);
				holder.tv_rank_rank.setVisibility(View.INVISIBLE);
				if (rank.getRank() == 1) {
					holder.iv_rank_rank.setBackgroundResource(R.drawable.rank_one);
				} else if (rank.getRank() == 2) {
					holder.iv_rank_rank.setBackgroundResource(R.drawable.rank_two);
				} else if (rank.getRank() == 3) {
					holder.iv_rank_rank.setBackgroundResource(R.drawable.rank_three);
				}
			} else {
				holder.tv_rank_rank.setVisibility(View.VISIBLE);
				holder.iv_rank_rank.setVisibility(View.INVISIBLE);
			}
			// 加载图片（并显示）
			final String imageUrl = rank.getPhoto();
			LruImageCache lruImageCache = LruImageCache.instance();
			ImageLoader imageLoader = new ImageLoader(mQueue, lruImageCache);
			// The listener may fire after this row has been recycled for another position, so the
			// bitmap is applied only while the image view's tag still holds this URL.
			final RankViewHolder itemHolder = holder;
			// The tag holds this exact String object and the listener compares with ==, so only
			// the URL set by the latest bind matches.
			holder.iv_rank_head.setTag(imageUrl);
			imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
					if (imageUrl == itemHolder.iv_rank_head.getTag()) {
						itemHolder.iv_rank_head.setImageBitmap(response.getBitmap());
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * Views of one row, stored as the row's tag so getView can reuse them.
	 */
	class RankViewHolder {
		CircleImageView iv_rank_head;
		TextView tv_rank_mileage;
		TextView tv_rank_phone;
		TextView tv_rank_rank;
		ImageView iv_rank_rank;
	}
}
