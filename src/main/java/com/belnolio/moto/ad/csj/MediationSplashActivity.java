/*
 * Shows a full-screen splash ad and then hands off to MainActivity. onCreate sets the layout and
 * runs the shared SdkInitializer if its flag is false. If this class's own static flag is already
 * set, it loads the ad at once; otherwise it starts TTAdSdk first and loads only after that
 * succeeds. loadSplashAd builds the listeners and requests the ad, and a successful render puts
 * the ad view into splashContainer. Load failure, render failure, SDK start failure and ad close
 * all leave through skipToMain. The stopped flag set in onStop sends a return from the background
 * straight to the main screen.
 */
package com.belnolio.moto.ad.csj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.android.baselib.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.belnolio.moto.ui.activity.MainActivity;

import app.core.SdkInitializer;

import screen.DisplayUtils;

import statusbar.StatusBarUtil;
import logging.LogUtils;

/**
 * 穿山甲聚合开屏广告页
 */
public class MediationSplashActivity extends Activity {
	public static final String sdkAppId = "YOUR_APP_ID";
	/**
	 * Passed as the app id of the fallback splash request built in loadSplashAd.
	 */
	public static final String splashAppId = "892259609";
	
	/**
	 * Static, so one successful TTAdSdk.start lets later instances skip the start step within the
	 * same process. It is written only by setInitialized and is separate from
	 * SdkInitializer.sdkInitialized.
	 */
	public static boolean sdkInitialized;  //穿山甲SDK是否已经初始化
	
	public static final String TAG = MediationSplashActivity.class.getSimpleName();
	
	public FrameLayout splashContainer;  //用于展示开屏广告
	
	public CSJSplashAd splashAd;  //开屏广告
	
	/**
	 * Both listeners stay null until createListeners runs, which loadSplashAd does just before the
	 * request.
	 */
	public TTAdNative.CSJSplashAdListener loadListener;  //广告加载回调
	public CSJSplashAd.SplashAdListener splashAdListener;  //广告交互回调
	
	/**
	 * Set in onStop and read in onResume.
	 */
	public boolean stopped;
	
	/**
	 * Passed to ttAdNative.loadSplashAd as the load timeout, 3500 ms, or 3.5 s.
	 */
	public static final int timeoutMillis = 3500;  //广告加载超时时间
	
	public static void launch(Activity activity,String adPlaceId) {
		Intent intent = new Intent(activity,MediationSplashActivity.class);
		// The ad place id goes in the "adPlaceId" extra, which onCreate reads back.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("adPlaceId", adPlaceId);
		activity.startActivity(intent);
	}
	
	@Override
	public void finish() {
		super.finish();
		// Runs on every finish, including the one in openMainActivity, so each exit from the
		// splash uses these transition animations.
		overridePendingTransition(R.anim.c, R.anim.f);
	}
	
	@Override
	public void onBackPressed() {}
	
	//跳转到首页
	public final void openMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing after the start keeps the splash out of the back stack, so back from
		// MainActivity does not return here.
		finish();
	}

	/**
	 * loadListener is handed to the SDK by reference, so it must exist before the request; each
	 * call replaces both listener objects.
	 */
	public final void createListeners() {
		/*
		 * 1、广告加载回调监听
		 * 2、广告渲染成功后，展示CSJSplashAd
		 */
		loadListener = new TTAdNative.CSJSplashAdListener() {
			@Override
			public void onSplashLoadSuccess(CSJSplashAd ad) {
				LogUtils.i(TAG, "广告加载成功");
			}
			
			@Override
			public void onSplashLoadFail(CSJAdError error) {
				LogUtils.i(TAG, "穿山甲广告加载失败, errorCode: " + error.getCode() + ", errorMsg: " + error.getMsg());
				skipToMain();  //跳转主页
			}
	
			@Override
			public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
				LogUtils.i(TAG, "穿山甲广告渲染成功");
				// Keeps the rendered ad so onSplashAdShow and onDestroy can reach its mediation
				// manager.
				splashAd = csjSplashAd;
				// The interaction listener is attached before the view is added, so the show and
				// close events reach splashAdListener.
				csjSplashAd.setSplashAdListener(splashAdListener);
				View splashView = csjSplashAd.getSplashView();
				DisplayUtils.fitFullScreen(splashView);
				// Clearing first keeps at most one ad view in the container.
				getSplashContainer().removeAllViews();
				getSplashContainer().addView(splashView);
			}
			
			@Override
			public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
				LogUtils.i(MediationSplashActivity.TAG, "穿山甲广告渲染失败, errorCode: " + csjAdError.getCode() + ", errorMsg: " + csjAdError.getMsg());
				skipToMain();
			}
		};
		
		/**
		 * 广告交互回调
		 */
		splashAdListener = new CSJSplashAd.SplashAdListener() {
			
			@Override
			public void onSplashAdShow(CSJSplashAd csjSplashAd) {
				LogUtils.i(TAG, "onSplashAdShow");
				//以下代码可以获取广告价格等信息
				MediationBaseManager mMediationManager = splashAd.getMediationManager();
				// Logs the price, network name and slot id only when both the manager and its show
				// info are present.
				if (mMediationManager != null && mMediationManager.getShowEcpm() != null) {
					MediationAdEcpmInfo showEcpm = mMediationManager.getShowEcpm();
					String price = showEcpm.getEcpm();
					String adnName = showEcpm.getSdkName();
					String slotId = showEcpm.getSlotId();
					LogUtils.i(TAG,"展示广告的价格：" + price + "，展示广告的adn名称：" + adnName + "，展示广告的代码位ID：" + slotId);
				}
			}
	
			@Override
			public void onSplashAdClick(CSJSplashAd csjSplashAd) {
				LogUtils.i(TAG, "onSplashAdClick");
			}
	
			@Override
			public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
				// Types 1, 2 and 3 only pick the log line; any close type, known or not, still
				// reaches skipToMain.
				if (closeType == 1) {
					LogUtils.i(TAG, "开屏广告点击跳过");
				} else if (closeType == 2) {
					LogUtils.i(TAG, "开屏广告点击倒计时结束");
				} else if (closeType == 3) {
					LogUtils.i(TAG, "点击跳转");
				}
				skipToMain();
			}
		};
	}
	
	/**
	 * 按代码位ID加载开屏广告
	 */
	public final void loadSplashAd(String adPlaceId) {
		// Asks for an image the size of the screen and adds a fallback splash request that uses
		// splashAppId.
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(adPlaceId)  //广告位id
				.setImageAcceptedSize(DisplayUtils.getScreenWidth(this),
						DisplayUtils.getScreenHeight(this))
				.setMediationAdSlot(
						//聚合兜底配置
						new MediationAdSlot.Builder()
								.setMediationSplashRequestInfo(new MediationSplashRequestInfo(
										"pangle", splashAppId, "YOUR_PANGLE_APP_ID",
										"") {
								})
								
								.build())
				.build();
		
		
		TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);  //获取TTAdNative对象
		createListeners();
		ttAdNative.loadSplashAd(adSlot, loadListener, timeoutMillis);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加载聚合开屏，传入代码位ID
		StatusBarUtil.setStatusBar(this, false, true);
		// The layout and container must be ready before a render callback, because
		// onSplashRenderSuccess adds the ad view to splashContainer.
		setContentView(com.belnolio.moto.R.layout.z);
		splashContainer = findViewById(com.belnolio.moto.R.id.t3);
		
		// Taken from the extra that launch puts in the intent.
		final String adPlaceId = getIntent().getStringExtra("adPlaceId");
		
		LogUtils.i(TAG, "是否已初始化融合SDK：" + SdkInitializer.sdkInitialized);
		if (!SdkInitializer.sdkInitialized) {
			SdkInitializer.initAdSdk(this);
		}
		
		// Two flags are involved here: SdkInitializer's only gates initAdSdk, and this class's
		// flag decides whether the ad is requested now or after start.
		if (MediationSplashActivity.sdkInitialized) {
			loadSplashAd(adPlaceId);
		} else {
			// The callback reports later; on success it records the flag and loads through
			// requestAd, and on failure it records false and leaves for the main screen.
			TTAdSdk.start(new TTAdSdk.Callback() {
				@Override
				public void success() {
					MediationSplashActivity.setInitialized(true);
					MediationSplashActivity.requestAd(MediationSplashActivity.this, adPlaceId);
				}
				
				@Override
				public void fail(int code, String msg) {
					LogUtils.i(MediationSplashActivity.getTag(), "穿山甲SDK初始化失败：" + code + "===" + msg);
					MediationSplashActivity.setInitialized(false);
					skipToMain();
				}
			});
		}
		
		
	}
	
	//记录穿山甲SDK初始化结果
	private static void setInitialized(boolean isSuccess) {
		sdkInitialized = isSuccess;
	}
	
	//穿山甲初始化成功后请求广告
	private static void requestAd(MediationSplashActivity instance, String adPlaceId) {
		instance.loadSplashAd(adPlaceId);
	}
	
	
	@Override
	public void onResume() {
		// stopped is true only after onStop, so coming back from the background skips the ad.
		if (stopped) {
			openMainActivity();  //从后台返回时直接进入首页
		}
		super.onResume();
	}
	
	
	@Override
	public void onStop() {
		super.onStop();
		stopped = true;
	}
	
	/*
	 * 销毁开屏广告对象，释放相关资源
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// splashAd is set only after a successful render, so when load or render fails there is
		// nothing to destroy.
		if (splashAd != null && splashAd.getMediationManager() != null) {
			splashAd.getMediationManager().destroy();
		}
	}
	
	
	/**
	 * The single exit used by every failure path and by ad close.
	 */
	private void skipToMain() {
		openMainActivity();
	}
	
	private static String getTag() {
		return TAG;
	}
	
	private FrameLayout getSplashContainer() {
		return splashContainer;
	}
}
