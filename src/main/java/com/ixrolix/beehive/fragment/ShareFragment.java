/*
 * Shows the user's stored invitation code and, when the button is tapped, opens the ShareSDK
 * one-key share panel with invitation text built around that code. initData reads "invitationCode"
 * from sp, shows it and wires the button, and onClick calls onekeyShare. When the user picks a
 * target, the customize callback fills the share parameters according to the platform's name, with
 * layouts that differ for WeChat, Moments, Weibo, QQ and QZone.
 */
package com.ixrolix.beehive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;

//邀请好友
public class ShareFragment extends BaseFragment implements View.OnClickListener {

	

	/**
	 * Declaring view here hides the view field inherited from BaseFragment, so initView and
	 * initData use this one.
	 */
	private View view;
	private Button share_blue_button;
	private TextView share_code;
	/**
	 * Read once in initData and used later by the share callback; if the key is absent it stays
	 * null, and string concatenation then writes "null" into the text.
	 */
	private String invitationCode;
	public static final String TITLE = "Soda 苏打出行";
    /**
     * The invitation text is MESSAGE_ONE, then the code, then MESSAGE_TWO; the trailing and
     * leading spaces in these constants set the code apart.
     */
    public static final String MESSAGE_ONE = "使用我的邀请码 ";
    public static final String MESSAGE_TWO = " 注册苏打出行，认证成功即送50元优惠券!";

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_share_old, null);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		//获取邀请码
		share_blue_button = (Button) view.findViewById(R.id.share_blue_button);
		share_code = (TextView) view.findViewById(R.id.share_code);
		invitationCode  = sp.getString("invitationCode", null);
		share_code.setText(invitationCode);
		
		share_blue_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_blue_button:
			onekeyShare();
			break;

		default:
			break;
		}

	}
	private void onekeyShare() {
        // The SDK is initialised again on every tap, before the share panel is built.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize(); 
        
        // The callback runs once the user picks a platform. Names are distinct, so at most one
        // branch applies, and a platform that matches none of them gets no parameters here.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {                
        	@Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        		if("Wechat".equals(platform.getName())){
        	        	paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
        	        	paramsToShare.setTitle(TITLE);
        	    		paramsToShare.setText(MESSAGE_ONE+invitationCode+MESSAGE_TWO);
        	    		paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icon1.jpg");
        	    		paramsToShare.setUrl("http://www.carshare.example/share.html");        
        	        }
        		// Moments puts the whole invitation text in the title and sets no separate text.
        		if("WechatMoments".equals(platform.getName())){
                     	paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                     	paramsToShare.setTitle(MESSAGE_ONE+invitationCode+MESSAGE_TWO);
                 		paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icon1.jpg");
                 		paramsToShare.setUrl("http://www.carshare.example/share.html");
                }
        		// Weibo gets no URL field, so the share link is appended to the end of the text.
        		if("SinaWeibo".equals(platform.getName())){
		    			paramsToShare.setText(MESSAGE_ONE+invitationCode+MESSAGE_TWO+"http://www.carshare.example/share.html");   				                       
		    			paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icon1.jpg");
                }
        		// QQ and QZone carry the link in titleUrl.
        		if("QQ".equals(platform.getName())){
                	paramsToShare.setTitle(TITLE);
        			paramsToShare.setTitleUrl("http://www.carshare.example/share.html"); 
                	paramsToShare.setText(MESSAGE_ONE+invitationCode+MESSAGE_TWO);
                	paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icon1.jpg");
                }
        		if("QZone".equals(platform.getName())){
        			paramsToShare.setTitle(TITLE);
        			paramsToShare.setTitleUrl("http://www.carshare.example/share.html");
        			paramsToShare.setText(MESSAGE_ONE+invitationCode+MESSAGE_TWO);
        			paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icon1.jpg");
        		    // Only QZone also sets a site name and a site URL.
        		    paramsToShare.setSite("Soda 苏打");
        		    paramsToShare.setSiteUrl("http://www.carshare.example/share.html");                
                }
            }});
        
        // 启动分享GUI
        oks.show(context);
    }
}
