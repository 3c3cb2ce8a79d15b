/*
 * Shows where the connected device was last seen: a map rendered in a WebView gets one
 * high-accuracy phone fix, and that fix is compared with the position stored in SPUtil. The screen
 * then shows the distance, address, device name and update time, and the fix is stored as the new
 * last device position. The location client is created when the map activates its location source
 * and torn down on deactivate and in onDestroy. The guide row reads the same stored keys to open a
 * chooser of navigation apps, and the sound switch sends a command to the connected device.
 */
package com.nortalix.jvc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.AMapWrapper;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityFindDeviceBinding;
import com.nortalix.jvc.util.MAWebViewWrapper;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import java.util.Arrays;

public class FindDeviceActivity extends BaseSwipeBackActivity implements OnViewClickListener{

    private static final String TAG = "FindDeviceActivity";
    ActivityFindDeviceBinding mBinding;
    /**地图*/
    AMap mAmap;

    AMapWrapper mapWrapper;

    LatLng curLstLng;

    /**
     * Set by the map in activate and cleared in deactivate; fixes that arrive while it is null are
     * dropped.
     */
    LocationSource.OnLocationChangedListener mListener;

    //声明AMapLocationClient类对象
    AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    AMapLocationClientOption mLocationOption = null;

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
    }

    @Override
    public void initView() {
        AMapUtilCoreApi.setCollectInfoEnable(false);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_find_device);
        mBinding.setClickListener(this);
        // The checked state read here is the state after the click, so turning the switch on sends
        // the "-1" command and turning it off sends the "-0" command.
        mBinding.switchPlaySounds.setOnClickListener(view -> {
            if (mBinding.switchPlaySounds.isChecked()){
                CommonServiceUtils.sendData("cmdu27-1");
            } else {
                CommonServiceUtils.sendData("cmdu27-0");
            }
        });

        // With nothing stored, both coordinates parse from "0.00" to 0, and openNavigation then
        // returns without opening anything.
        mBinding.clGuide.setOnClickListener(view -> {
            openNavigation(
                    Double.parseDouble((String) SPUtil.get("last_device_lat","0.00")),
                    Double.parseDouble((String) SPUtil.get("last_device_long","0.00")),
                    (String) SPUtil.get("last_device_address",""));
        });

        //隐私合规同意
        AMapLocationClient.updatePrivacyAgree(this, true);
        //地图合规展示
        AMapLocationClient.updatePrivacyShow(this, true, true);

        // The WebView is configured before the wrapper takes it, and the privacy calls above run
        // before any AMapLocationClient is built in activate.
        initBridgeWebView(mBinding.wbMap,this,null);
        mapWrapper = new AMapWrapper(this,new MAWebViewWrapper(mBinding.wbMap));

        //展示地图的时候一定要调用此方法
        mapWrapper.onCreate();

        // The map arrives asynchronously, so mAmap stays null until this callback runs; the
        // back-to-current button checks for that.
        mapWrapper.getMapAsyn(new AMap.OnMapReadyListener() {
            @Override
            public void onMapReady(AMap map) {
                //回调成功
                mAmap = map;
                map.setLocationSource(new LocationSource() {
                    @Override public void activate(OnLocationChangedListener listener) {
                        mListener = listener;
                        // A client is built only once per activation; deactivate sets it to null,
                        // so a later activate builds a fresh one.
                        if (mlocationClient == null) {
                            //初始化定位
                            try {
                                mlocationClient = new AMapLocationClient(FindDeviceActivity.this);
                            } catch (Exception e) {
                                // The constructor declares a checked Exception, which is rethrown
                                // here as an unchecked one.
                                throw new RuntimeException(e);
                            }
                            //初始化定位参数
                            mLocationOption = new AMapLocationClientOption();
                            //设置定位回调监听
                            mlocationClient.setLocationListener(new AMapLocationListener() {
                                @Override public void onLocationChanged(AMapLocation amapLocation) {
                                    if (mListener != null && amapLocation != null) {
                                        if (amapLocation != null
                                                && amapLocation.getErrorCode() == 0) {

                                            // Passing the fix to the map's listener draws the
                                            // phone's own position marker.
                                            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                                            mBinding.tvDeviceAddress.setText(amapLocation.getAddress());

                                            mBinding.tvDeviceName.setText(CommonServiceUtils.getConnectedDeviceName());


                                            // Kept so the back-to-current button can recenter on
                                            // the latest fix.
                                            curLstLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());

                                            // The previous position must be read before the writes
                                            // below overwrite it with this fix.
                                            LatLng lastdevLatLng = new LatLng(
                                                    Double.parseDouble((String) SPUtil.get("last_device_lat","0.00")),
                                                    Double.parseDouble((String) SPUtil.get("last_device_long","0.00")));

                                            // A latitude of 0 means nothing was stored yet (the
                                            // default "0.00"), so there is no earlier point to
                                            // measure from and the distance is blanked.
                                            if (lastdevLatLng.latitude == 0){
                                                SPUtil.put("last_device_lat",amapLocation.getLatitude()+"");
                                                SPUtil.put("last_device_long",amapLocation.getLongitude()+"");
                                                SPUtil.put("last_device_address",amapLocation.getAddress());
                                                mBinding.tvDistance.setText("");
                                            } else {
                                                // Straight-line distance in metres, cut to a whole
                                                // number: 12.8 shows as "12米".
                                                float dis = AMapUtils.calculateLineDistance(curLstLng, lastdevLatLng);
                                                String text = (int) dis + "米";
                                                mBinding.tvDistance.setText(text);
                                            }

                                            // Both branches end here, so every good fix becomes
                                            // the stored device position used by the next fix and
                                            // by the guide row.
                                            SPUtil.put("last_device_lat",amapLocation.getLatitude()+"");
                                            SPUtil.put("last_device_long",amapLocation.getLongitude()+"");
                                            SPUtil.put("last_device_address",amapLocation.getAddress());


                                            mBinding.tvUpdateTime.setText(DateUtil.getDateFromTimestamp(System.currentTimeMillis(), DateUtil.YYYY_MM_DD_HH_MM_SS));


                                        } else {
                                            // A non-zero error code means the fix failed; it is
                                            // only logged, and the screen keeps its old values.
                                            String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                                                    + amapLocation.getErrorInfo();
                                            LogUtil.e("AmapErr",errText);
                                        }
                                    }
                                }
                            });

                            //设置为高精度定位模式
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                            //设置是否返回地址信息
                            mLocationOption.setNeedAddress(true);

                            //设置是否只定位一次,默认为false
                            mLocationOption.setOnceLocation(true);

                            //设置定位参数
                            mlocationClient.setLocationOption(mLocationOption);

                            // With once-location set, each activation yields a single fix rather
                            // than continuous updates.
                            mlocationClient.startLocation();
                            LogUtil.e("mlocationClient.startLocation()","errText");
                        }
                    }

                    // Stops and destroys the client, then clears the field, so a later activate
                    // starts a new one.
                    @Override public void deactivate() {
                        mListener = null;
                        if (mlocationClient != null) {
                            mlocationClient.stopLocation();
                            mlocationClient.onDestroy();
                        }
                        mlocationClient = null;
                    }
                });  //设置定位数据源
                //设置当前地图显示为当前位置
                map.setMyLocationEnabled(true);
                // 设置为普通地图
                map.setMapType(AMap.MAP_TYPE_NORMAL);
            }
        });
        // Does nothing until the map is ready and at least one good fix has set curLstLng.
        mBinding.ivBackToCurrent.setOnClickListener(view -> {
            if (mAmap != null && curLstLng != null){
                mAmap.moveCamera(CameraUpdateFactory.newLatLng(curLstLng));
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_device;
    }


    /**
     * Turns on JavaScript, DOM storage and databases, allows mixed content on 5.0 and later, and
     * allows file and content access while blocking access from file URLs to other files or
     * origins. Remote debugging follows the app's debuggable flag, which is read through context.
     * attrs is not read.
     */
    private void initBridgeWebView(android.webkit.WebView mWebView, Context context, AttributeSet attrs) {
        //WebView基础设置
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 兼容Android5.0以上的http请求
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The flag is set in debuggable builds, so contents debugging is enabled only for
            // those builds.
            boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // 设置可访问本地文件
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.stv_benefit){

        } else if (view.getId() == R.id.stv_use_note){
            startActivity(new Intent(this, DeviceUseGuideActivity.class));
        }
    }

    /**
     * Returns early if either coordinate is exactly 0, the value produced by empty storage.
     * Otherwise it builds three view intents, each pinned to one map app's package. The chooser
     * wraps the first one and lists the other two as initial intents. For lat 31.2 and lng 121.5,
     * the first URI is "google.navigation:q=31.2,121.5". Only the third URI carries destination,
     * which is encoded with Uri.encode.
     */
    public void openNavigation( double lat,  double lng,  String destination){

        if (lat == 0 || lng == 0){
            return;
        }

        Uri googleMapUri = Uri.parse("google.navigation:q="+lat+","+lng);
        Intent googleMapIntent = new Intent(Intent.ACTION_VIEW, googleMapUri).setPackage("com.google.android.apps.maps");

        // 百度地图
        Uri baiduMapUri = Uri.parse("baidumap://map/geocoder?location="+lat+","+lng);
        Intent baiduMapIntent = new Intent(Intent.ACTION_VIEW, baiduMapUri).setPackage("com.baidu.BaiduMap");

        Uri amapUri = Uri.parse("androidamap://viewReGeo?sourceApplication=小鹿声文&lat="+lat+"&lon="+lng+"&dev=0&poiname="+Uri.encode(destination));
        Intent aMapIntent = new Intent(Intent.ACTION_VIEW, amapUri).setPackage("com.autonavi.minimap");

        // 生成多个目标对应的Intent数组
        Intent[] mapIntents = {googleMapIntent, baiduMapIntent, aMapIntent};

        // 创建一个Intent选择器，并将多个Intent放入其中
        Intent chooser = Intent.createChooser(mapIntents[0], "选择地图应用");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, Arrays.copyOfRange(mapIntents, 1, mapIntents.length));

        startActivity(chooser);

    }

    /**
     * Releases the map, the location client and the wrapper, each only if it was created.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        if(mAmap != null){
            mAmap.clear();
        }
        if(mlocationClient != null){
            mlocationClient.onDestroy();
        }
        if(mapWrapper != null){
            mapWrapper.onDestroy();
        }
    }

}
