/*
 * Builds the side drawer menu: initView inflates the layout, initData binds the rows and makes
 * this fragment their one click handler, and onClick sends each row either to a new activity or,
 * through the hosting HomeActivity, to a replacement content fragment. Every onResume queues two
 * POST requests. One stores an invitation code in shared preferences under invitationCode, which
 * later decides whether the share row opens ShareFragment or the one-key share dialog. The other
 * updates the authentication label. initView must run before initData, because every lookup goes
 * through the stored view.
 */
package com.ixrolix.beehive.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.entity.InvitationCodeEntity;
import com.ixrolix.beehive.entity.UserStateEntity;
import com.ixrolix.beehive.ui.HelpActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.MyOrderActivity;
import com.ixrolix.beehive.ui.UserInfoOneActivity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;

import java.io.File;

/**
 * 功能：侧滑菜单fragment
 */
public class MenuFragment extends BaseFragment implements OnClickListener {
    
    /**
     * Menu rows, matched by id in onClick, so a new row needs both a listener in initListener and
     * a case there.
     */
    private LinearLayout ll_address , ll_trip , ll_purse , ll_message , ll_share ;
    
    private LinearLayout ll_user_info , mHelp ;
    
    private View view ;
    
    /**
     * Holds the fragment most recently built in onClick just before it is passed to
     * switchFragment.
     */
    private Fragment mFragment ;
    
    private ImageView mHeadImage ;
    
    /**
     * 显示脱敏后的手机号码
     */
    private TextView phone_number;
    
    /**
     * Shows the licence authentication state written by getAuthState's response.
     */
    private TextView phoneinfo;
    
    private LinearLayout ll_rank ;
    
    
    @SuppressLint("InflateParams")
    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with no parent and kept in the field so initData can find child views inside
        // it.
        view = inflater.inflate(R.layout.new_menu_fragment, null);
        return view ;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        mHeadImage = (ImageView) view.findViewById(R.id.myheadimage);
        ll_address = (LinearLayout) view.findViewById(R.id.ll_address);
        ll_trip = (LinearLayout) view.findViewById(R.id.ll_trip);
        ll_purse = (LinearLayout) view.findViewById(R.id.ll_mypurse);
        ll_message = (LinearLayout) view.findViewById(R.id.ll_mymessage);
        ll_share = (LinearLayout) view.findViewById(R.id.ll_myshare);
        ll_user_info = (LinearLayout) view.findViewById(R.id.ll_user_info);
        phone_number = (TextView) view.findViewById(R.id.phone_number);
        ll_rank = (LinearLayout) view.findViewById(R.id.ll_rank);
        mHelp = (LinearLayout) view.findViewById(R.id.help);
        
        phoneinfo = (TextView)view.findViewById(R.id.phoneinfo);
        
        // Listeners are attached only after every field is bound, since initListener dereferences
        // all of them.
        initListener();
    }
    
    private void initListener() {
        ll_address.setOnClickListener(this);
        ll_user_info.setOnClickListener(this);
        ll_trip.setOnClickListener(this);
        ll_purse.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_rank.setOnClickListener(this);
        mHelp.setOnClickListener(this);
    }
    
    /**
     * Does nothing when the fragment is null or the host is not a HomeActivity, so a tap in any
     * other host is silently ignored.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).switchFragment(fragment);
        }
    }
    
    @Override
    public void onClick(View v) {
        // Ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.ll_user_info:
                // Only this row closes the drawer before starting an activity; the order and help
                // rows leave it open.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).closeDrawer();
                }
                startActivity(new Intent(getActivity() , UserInfoOneActivity.class));
                break;
            case R.id.ll_address:
                mFragment = new MyAddressFragment();
                switchFragment(mFragment);
                break;
            case R.id.ll_trip:
                startActivity(new Intent(getActivity() , MyOrderActivity.class));
                break;
            case R.id.ll_mypurse:
                mFragment = new MyWalletFragment();
                switchFragment(mFragment);
                break;
            case R.id.ll_mymessage:
                mFragment = new MessageNotificationFragment();
                switchFragment(mFragment);
                break;
            case R.id.ll_rank:
                mFragment = new UserCarRankingFragment();
                switchFragment(mFragment);
                break;
            case R.id.ll_myshare:
                // The code is written asynchronously by getShareCode on resume, so until a
                // response with result 10000 stores one, the key is absent and the generic share
                // dialog opens instead of ShareFragment.
                String invitationCode = sp.getString("invitationCode" , null);
                if(TextUtils.isEmpty(invitationCode)) {
                    onekeyShare();
                } else {
                    mFragment = new ShareFragment();
                    switchFragment(mFragment);
                }
                break;
            case R.id.help:
                startActivity(new Intent(getActivity() , HelpActivity.class));
                break;
        }
    }
    
    /**
     * Opens the ShareSDK one-key share dialog with SSO disabled during authorization; the callback
     * fills title, text, image and link separately for each target platform before sending.
     */
    private void onekeyShare() {
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform , ShareParams paramsToShare) {
                // The platform name picks the field set; a platform matching none of these names
                // gets no parameters from this callback.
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
                    // The link is carried inside the text because no URL field is set for this
                    // platform.
                    paramsToShare.setText("Soda苏打 — 绿色出行，按分钟计费，实现都市内的自由移动。http://www.carshare.example/share.html");
                    paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
                }
                if("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle("Soda 苏打");
                    paramsToShare.setTitleUrl("http://www.carshare.example/share.html");
                    paramsToShare.setText("Soda苏打 — 绿色出行，按分钟计费，实现都市内的自由移动。");
                    paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
                }
                // Same fields as the previous branch, plus a site name and site URL.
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
    
    @Override
    public void onResume() {
        
        // Both requests are re-sent on every resume, so the label and stored code refresh whenever
        // the menu returns; their results arrive after this method has finished.
        getAuthState();
        getShareCode();
        // The number is stored as a long; with the default 0 the string is "0", fails the 11-digit
        // check, and the text view keeps its previous content.
        long mobileNumber = sp.getLong("mobileNo" , 0);
        String mobileNo = String.valueOf(mobileNumber);
        StringBuffer sb = new StringBuffer();
        // Only 11-character strings are masked: 12345678901 keeps indexes 0 to 2 and 7 to 10 and
        // hides 3 to 6, giving 123****8901.
        if (mobileNo.length() == 11) {
            // 中间四位以*号遮盖
            sb.append(mobileNo.charAt(0)).append(mobileNo.charAt(1)).append(mobileNo.charAt(2)).append("****").append(mobileNo.charAt(7)).append(mobileNo.charAt(8)).append(mobileNo.charAt(9)).append(mobileNo.charAt(10));
            
            phone_number.setText(sb.toString());
            
        }
        
        File headImage = new File(context.getExternalCacheDir() , "HeadImage");
        // The avatar file HeadImage in the external cache dir is decoded, scaled to 190 by 185,
        // then passed with 185 to makeRoundCorner; without the file a bundled default image is
        // shown.
        if(headImage.exists()) {
            // 头像
            mHeadImage.setImageBitmap(WLGUtils.makeRoundCorner(WLGUtils.zoomImage(BitmapFactory.decodeFile(headImage.getPath()) , 190 , 185) , 185));
        } else {
            mHeadImage.setImageResource(R.drawable.head_defult);
        }
        
        // The base onResume runs last, after both requests are queued and the views updated.
        super.onResume();
    }
    
    /**
     * Posts the message-center parameter map to the invitation-code endpoint; only result 10000
     * commits the code to preferences, while any other result or a network error leaves the stored
     * value unchanged.
     */
    private void getShareCode() {
        String mURl = IxrolixURL.SERVER_URL + "/usermgr/getInvitationCode.c";
        GsonRequest<InvitationCodeEntity> mRequest = new GsonRequest<InvitationCodeEntity>(Request.Method.POST , mURl , InvitationCodeEntity.class , ParamsMapsUtils.getMessageCenter(context) , new Listener<InvitationCodeEntity>() {
            
            @Override
            public void onResponse(InvitationCodeEntity obj) {
                if(obj.getResult().equals("10000")) {
                    String invitationCode = obj.getInvitationCode();
                    sp.edit().putString("invitationCode" , invitationCode).commit();
                }
                
            }
        } , new ErrorListener() {
            
            @Override
            public void onErrorResponse(VolleyError error) {
                
            }
        });
        
        mQueue.add(mRequest);
    }
    
    /**
     * Posts the map built by terminateMyOrder with a null second argument; on result 10000 the
     * label is set from the licence state, where only value 1 counts as authenticated.
     */
    private void getAuthState() {
        String mURl = IxrolixURL.SERVER_URL + "/usermgr/checkUserState.c";
        GsonRequest<UserStateEntity> mRequest = new GsonRequest<UserStateEntity>(Request.Method.POST , mURl , UserStateEntity.class , ParamsMapsUtils.terminateMyOrder(context , null) , new Listener<UserStateEntity>() {
            
            @Override
            public void onResponse(UserStateEntity obj) {
                if(obj.getResult().equals("10000")) {
                    if(obj.getDriverLicAuthState() == 1) {
                        phoneinfo.setText(R.string.Authenticated);
                        
                        // The Authentication flag is only ever written as true here; the else
                        // branch does not touch it.
                        sp.edit().putBoolean("Authentication" , true).commit();
                        
                    } else {
                        phoneinfo.setText(R.string.Unauthorized);
                        
                    }
                    LogUtils.libraryE(obj.toString());
                }
            }
        } , new ErrorListener() {
            
            @Override
            public void onErrorResponse(VolleyError error) {
                
            }
        });
        
        mQueue.add(mRequest);
    }
    
}
