/*
 * Shows the user's order history in a pull-to-refresh, load-more list. Pages are fetched by Volley
 * POST with startId as the cursor. getOrder appends each non-empty page to totalOrders, the one
 * list the adapter reads, and moves startId forward. onLoad then clears iSLOAD and stops the
 * list's spinners. iSLOAD keeps refresh and load-more from queuing a new delayed fetch while one
 * is pending. Refresh resets the cursor and list and installs a fresh adapter; load-more fetches
 * the next page. Each row shows date, start and end time, a days/hours/minutes/seconds duration,
 * fee and distance.
 */
package com.ixrolix.beehive.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.HistoryOrderEntity;
import com.ixrolix.beehive.entity.HistoryOrderEntity.HistoryOrderDetailsEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;
import com.ixrolix.beehive.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements XListView.IXListViewListener {

    private XListView mylistview;
    private OrderListAdapter adapter;
    //总的集合
    private List<HistoryOrderDetailsEntity> totalOrders = new ArrayList<>();
    private GeocodeSearch geocoderSearch;
    /**
     * Cursor sent with each page request; 0 asks from the start, and each non-empty page moves it
     * to that page's last orderId.
     */
    private long startId =0;
    /**
     * Created on the main thread in initData and used to delay each refresh or load-more fetch by
     * 2000 ms.
     */
    private Handler mHandler;
    /**
     * True from the start of a fetch until onLoad runs on its reply or error.
     */
    private boolean iSLOAD;
    private DataCallBack<HistoryOrderEntity> mhistorder;

    @Override
    protected void initView() {
        setContentView(R.layout.fragment_my_journey);
        mylistview = (XListView) findViewById(R.id.mylistview);


    }

    @Override
    protected void initData() {
        //item的总适配器
        adapter = new OrderListAdapter();
        // Set before the first fetch so onRefresh and onLoadMore, which use mHandler, ignore
        // gestures until the reply; mHandler is only created at the end of this method.
        iSLOAD = true;
        getOrder();
        mylistview.setPullLoadEnable(true);
        mylistview.setXListViewListener(this);
        mylistview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mHandler = new Handler();
    }

    //获取后台的数据
    private void getOrder(){
        GsonRequest<HistoryOrderEntity> request = new GsonRequest<HistoryOrderEntity>(Request.Method.POST, IxrolixURL.LISTHISTORYORDER,
                HistoryOrderEntity.class, ParamsMapsUtils.getHistoryOrders(context, startId), new Response.Listener<HistoryOrderEntity>() {
            @Override
            public void onResponse(final HistoryOrderEntity obj) {
                verificationExpire(obj);
                // Orders are appended only when the page holds some (orderCount is the total, not
                // this page's size); an empty page leaves startId and the list unchanged.
                if (obj.getOrders() != null && obj.getOrders().size() > 0) {
                    // 下一页从本页最后一个订单开始
                    startId = obj.getOrders().get(obj.getOrders().size()-1).getOrderId();
                    // Pages are appended in arrival order; for example, a page ending with orderId
                    // 57 makes the next getOrder send startId 57.
                    totalOrders.addAll( obj.getOrders());
                    adapter.notifyDataSetChanged();
                }
                // Called on both success and error, so the loading flag is always cleared once a
                // request finishes.
                onLoad();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(VolleyErrorUtils.getMessage(error));
                onLoad();
            }
        });
        mQueue.add(request);

    }

    /**
     * Clears the loading flag, stops both the pull-down and load-more indicators and labels the
     * refresh time with the "just" string.
     */
    private void onLoad() {
        iSLOAD =false;
        mylistview.stopRefresh();
        mylistview.stopLoadMore();
        mylistview.setRefreshTime(getResources().getString(R.string.just));
    }

    //下拉刷新
    @Override
    public void onRefresh() {

        // Ignored while a fetch is pending or waiting in the handler.
        if(!iSLOAD) {
            iSLOAD = true;
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The cursor and list are reset before getOrder so the reply refills from the
                    // first page; the new adapter reads the same totalOrders list.
                    startId =0;
                    totalOrders.clear();
                    getOrder();
                    adapter = new OrderListAdapter();
                    mylistview.setAdapter(adapter);
                    // onLoad runs when the response or error arrives, so the spinner and iSLOAD
                    // stay set until then.
                }
            }, 2000);
        }
    }

    //加载更多
    @Override
    public void onLoadMore() {

        if (!iSLOAD) {
            iSLOAD = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Continues from the current startId; this notify runs before the reply
                    // arrives, and the response listener notifies again once rows are added.
                    getOrder();
                    adapter.notifyDataSetChanged();
                }
            }, 2000);
        }
        }

    @Override
    protected void initLinstener() {

    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void initDataCallBack() {

    }

    //订单列表的适配器
    public class OrderListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return totalOrders.size();
        }

        @Override
        public Object getItem(int i) {
            return totalOrders.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as its id.
            return i;
        }

        @Override
        public View getView(int groupPosition, View conView, ViewGroup parent) {
            HistoryOrderDetailsEntity tempgroup=totalOrders.get(groupPosition);

            View view=null;
            //小提速 
            final ViewHolder hodler;
            if (conView != null) {
                view =conView;
                hodler = (ViewHolder) view.getTag();
            } else {
                view = View.inflate(context, R.layout.item_zi, null);
                hodler = new ViewHolder();
                hodler.item_start_time = (TextView) view.findViewById(R.id.item_start_time);
                hodler.item_end_time = (TextView) view.findViewById(R.id.item_end_time);
                hodler.item_total_time = (TextView) view.findViewById(R.id.item_total_time);
                hodler.item_distance = (TextView) view.findViewById(R.id.item_distance);
                hodler.item_total_money = (TextView) view.findViewById(R.id.item_total_money);
                hodler.item_data = (TextView) view.findViewById(R.id.item_his_date);
                view.setTag(hodler);
            }
            if(tempgroup!=null&&totalOrders.size()!=0) {
                double money = tempgroup.getFee();//费用
                long startTime = tempgroup.getStartTime();//开始时间
                // The same start time is formatted twice: as a clock time with two leading spaces,
                // and as the row's date.
                String startTimeData =WLGUtils.longToString(startTime, "  HH:mm");
                String data = WLGUtils.longToString(startTime, "yyyy/MM/dd");

                long endTime = tempgroup.getStopTime();//结束时间
                String endTimeData =WLGUtils.longToString(endTime, "  HH:mm");

                //总时间计算
                long duration=endTime-startTime;
                // duration is stopTime minus startTime in milliseconds, split by 86,400,000,
                // 3,600,000, 60,000 and 1,000; for example, 3,723,000 ms gives 0 days, 1 hour, 2
                // minutes and 3 seconds.
                long days = duration / (1000 * 60 * 60 * 24);
                long hours = (duration-days * (1000 * 60 * 60 * 24 ))/(1000* 60 * 60);
                long minutes = (duration-days * (1000 * 60 * 60 * 24)-hours * (1000* 60 * 60 ))/(1000* 60);
                long second = (duration-days * (1000 * 60 * 60 * 24 )-hours * (1000* 60 * 60 )-minutes*(1000* 60 ))/(1000);
                hodler.item_data.setText(data);
                // The fee is shown with Java's default double formatting after the yuan sign; for
                // example, 12.5 shows as ¥12.5.
                hodler.item_total_money.setText("¥"+money);
                hodler.item_start_time.setText(startTimeData);
                hodler.item_end_time.setText(endTimeData);
                // Leading zero units are dropped; the 3,723,000 ms example takes the days == 0
                // branch and shows hours, minutes and seconds, while a zero unit after a non-zero
                // one is still shown.
                if(days==0&&hours==0&&minutes==0){
                    hodler.item_total_time.setText(second+getResources().getString(R.string.second));

                }else if(days==0&&hours==0){
                    hodler.item_total_time.setText(minutes+getResources().getString(R.string.minute)+second+getResources().getString(R.string.second));
                }else  if(days==0){
                    hodler.item_total_time.setText(hours+getResources().getString(R.string.hour)+minutes+getResources().getString(R.string.minute)+second+getResources().getString(R.string.second));
                }else{
                    hodler.item_total_time.setText(days+getResources().getString(R.string.day)+hours+getResources().getString(R.string.hour)
                            +minutes+getResources().getString(R.string.minute)
                            +second+getResources().getString(R.string.second));
                }

                hodler.item_distance.setText(tempgroup.getMiles()+getResources().getString(R.string.km));

            }


            return view;
        }

    }
    /**
     * Holds the row's views so recycled rows skip findViewById; getView fills the six text fields
     * it looks up at inflation.
     */
    static class ViewHolder{
        ImageView mgroupimage;
        TextView item_start_address;
        TextView item_end_address;
        TextView item_price;
        TextView item_start_time;
        TextView item_end_time;
        TextView item_total_time;
        TextView item_distance;
        TextView item_total_money;
        TextView item_data;

    }

}
