/*
 * Shows a list of promotions. initView inflates the layout and finds the ListView, then initData
 * creates its own Volley queue, requests promotions for the cached city code, and attaches a
 * non-selectable footer and an adapter. A successful, non-empty response replaces the promotions
 * field and sets a new adapter. Each row loads its image through a shared LRU cache, and a tap
 * opens MessageInfoActivity with that promotion's name, content and tips as extras. The promotions
 * field is the state shared by the request callback, the adapter and the click handler.
 */
package com.ixrolix.beehive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.Volley;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.LruImageCache;
import com.ixrolix.beehive.entity.PromotionCenterEntity;
import com.ixrolix.beehive.entity.PromotionCenterEntity.Promotions;
import com.ixrolix.beehive.ui.MessageInfoActivity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：消息通知界面
 */
public class MessageNotificationFragment extends BaseFragment {
    
    private View view;
    private ListView lv;
    private MyAdapter myAdapter;
    private RequestQueue newRequestQueue;
    private List<Promotions> promotions;
    private BaseFragment.DataCallBack<PromotionCenterEntity> message;
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // This fragment's own queue, used both for the promotion request and for every row image
        // load.
        newRequestQueue = Volley.newRequestQueue(getActivity());
        // The request is queued before promotions is assigned; this works because Volley delivers
        // responses later on the main thread, after initData has set the list.
        init();
        promotions = new ArrayList<PromotionCenterEntity.Promotions>();
        
        myAdapter = new MyAdapter();
        View view = View.inflate(context , R.layout.footview_message, null);
        // The footer is marked non-selectable, so taps on it never reach the item listener, and
        // item positions map directly to promotions indexes.
        lv.addFooterView(view , null , false);
        lv.setAdapter(myAdapter);
        lv.setOnItemClickListener(new OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> arg0 , View arg1 , int position ,
                                    long arg3) {
                Intent intent = new Intent(getActivity(),MessageInfoActivity.class);
                intent.putExtra("title", promotions.get(position).getPromotionName());
                intent.putExtra("url",promotions.get(position).getPromotionContent());
                intent.putExtra("image", promotions.get(position).getPromotionTips());
                startActivity(intent);
            }
        });
    }
    
    private void init() {
       // Falls back to 010 when no city code has been stored.
       String cityCode = sp.getString("cityCode", "010");
        GsonRequest<PromotionCenterEntity>request = new GsonRequest<PromotionCenterEntity>(IxrolixURL.PROMOTIONS , PromotionCenterEntity.class ,ParamsMapsUtils.tipsPromotion(context , cityCode) ,new Listener<PromotionCenterEntity>() {
            
            @Override
            public void onResponse(PromotionCenterEntity response) {
                // A failed or empty response keeps the current list, which on first load is the
                // empty list made in initData.
                if(response.getResult().equals("10000") && response.getPromotions().size() != 0){
                    promotions = response.getPromotions();
                    // A fresh adapter is set instead of only notifying the old one; both read the
                    // same field, so either sees the new list.
                    myAdapter = new MyAdapter();
                    lv.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();
                }
            }
        },new ErrorListener() {
            
            @Override
            public void onErrorResponse(VolleyError error) {
               LogUtils.libraryE(error.toString());
                
            }
        });
        newRequestQueue.add(request);
    }
    
    @Override
    public View initView(LayoutInflater inflater) {
        
        view = inflater.inflate(R.layout.fragment_usermessagecenter, null);
        lv = (ListView) view.findViewById(R.id.userMessageCenter_lv);
        return view;
    }
    
    /**
     * Reads the outer promotions field on every call, so its count and items follow any
     * reassignment of that field.
     */
    class MyAdapter extends BaseAdapter {
        
        @Override
        public int getCount() {
            return promotions.size();
        }
        
        @Override
        public Object getItem(int position) {
            return promotions.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            // Positions double as ids; no stable ids are derived from the promotions.
            return position;
        } 
        
        @Override
        public View getView(final int position , View convertView , ViewGroup parent) {
            ViewHolder hodler;
            View view;
            // Recycled rows reuse the holder stored in their tag; new rows inflate the item layout
            // and create the holder once.
            if(convertView!=null){
                view = convertView;
                hodler = (ViewHolder) view.getTag();
            }else{
                view = View.inflate(getActivity() , R.layout.messagecenter_item, null);
                hodler = new ViewHolder();
                hodler.message_iv_content = (ImageView) view.findViewById(R.id.message_iv_content);
                view.setTag(hodler);
            }
            Promotions pro = promotions.get(position);
            // The image URL comes from the promotion's title field, while the click handler passes
            // name, content and tips as extras.
            final String imageUrl = pro.getPromotionTitle();
            LogUtils.libraryE(imageUrl);
            LruImageCache lruImageCache = LruImageCache.instance();
            // A new ImageLoader is built on each getView call over this fragment's queue, but
            // bitmaps are shared through the single LruImageCache instance.
            ImageLoader imageLoader = new ImageLoader(newRequestQueue , lruImageCache);
            final ViewHolder holder = hodler;
            // Tagging the view with this exact URL object lets the callback check identity: if the
            // row was recycled and retagged for another position before the response arrives, the
            // bitmap is dropped.
            holder.message_iv_content.setTag(imageUrl);
            imageLoader.get(imageUrl , new ImageListener() {
                
                @Override
                public void onErrorResponse(VolleyError error) {
                }
                
                @Override
                public void onResponse(ImageContainer response , boolean isImmediate) {
                    // Reference comparison, not equals; an immediate callback for an uncached
                    // image carries a null bitmap while the load is still pending.
                    if (holder.message_iv_content.getTag() == imageUrl) {
                        holder.message_iv_content.setImageBitmap(response.getBitmap());
                    }
                }
            });
            
            return view;
        }
        
    }
        
        /**
         * Holds the row's single image view so getView avoids a repeated findViewById.
         */
        static class ViewHolder{
            ImageView message_iv_content;
        }
        
        /**
         * Builds the one-key share dialog with SSO disabled and the same per-platform fields as
         * the menu's share action.
         */
        private void onekeyShare() {
            ShareSDK.initSDK(context);
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform , ShareParams paramsToShare) {
                    // Each platform name selects its own title, text, image and link fields; other
                    // platforms get none from this callback.
                    if("Wechat".equals(platform.getName())) {
                        paramsToShare.setShareType(4);
                        paramsToShare.setTitle("Soda 苏打");
                        paramsToShare.setText("Soda苏打 — 绿色出行，按分钟计费，实现都市内的自由移动。");
                        paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
                        paramsToShare.setUrl("http://www.carshare.example/share.html");
                    }
                    if("WechatMoments".equals(platform.getName())) {
                        paramsToShare.setShareType(4);
                        paramsToShare.setTitle("Soda苏打 — 绿色出行，按分钟计费，实现都市内的自由移动。");
                        paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
                        paramsToShare.setUrl("http://www.carshare.example/share.html");
                    }
                    if("SinaWeibo".equals(platform.getName())) {
                        paramsToShare.setText("Soda苏打 — 绿色出行，按分钟计费，实现都市内的自由移动。http://www.carshare.example/share.html");
                        paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
                    }
                    if("QQ".equals(platform.getName())) {
                        paramsToShare.setTitle("Soda 苏打");
                        paramsToShare.setTitleUrl("http://www.carshare.example/share.html");
                        paramsToShare.setText("Soda苏打 — 绿色出行，按分钟计费，实现都市内的自由移动。");
                        paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
                    }
                    if("QZone".equals(platform.getName())) {
                        paramsToShare.setTitle("Soda 苏打");
                        paramsToShare.setTitleUrl("http://www.carshare.example/share.html");
                        paramsToShare.setText("Soda苏打 — 绿色出行，按分钟计费，实现都市内的自由移动。");
                        paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
                        paramsToShare.setSite("Soda 苏打");
                        paramsToShare.setSiteUrl("http://www.carshare.example/share.html");
                    }
                }
            });
            
            oks.show(context);
        }
    }
