/*
 * Lets the user pick a province, then a city, then an area from three lists loaded one after
 * another from the server, and returns the pick to the caller. getProvince runs on create; a
 * province tap calls getCity with its code, and a city tap calls getArea. Each successful load
 * builds a new adapter whose click listener records the chosen code and name. An area tap finishes
 * with RESULT_OK and an intent holding the three codes and a joined name.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.home.adapter.AreaAdapter;
import com.miraLia.home.adapter.CityAdapter;
import com.miraLia.home.adapter.ResidentAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.AreaBean;
import com.miraLia.util.bean.CityBean;
import com.miraLia.util.bean.ProvinceBean;
import com.miraLia.util.connector.IOnIntStringsListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ResidentActivity extends BaseActivity {
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;

    public static int BUY_PLACE = 546, GET_PLACE = 273;

    /**
     * Code and name of the current pick at each level, filled in as the user taps and read
     * together when an area is chosen; picking a province does not clear c_id or a_id.
     */
    String p_id = "", c_id = "", a_id = "";
    String p_string = "", c_sting = "", a_string = "";

    /**
     * type is used as the request code, so the caller's onActivityResult gets it back as
     * requestCode together with the place extras.
     */
    public static void openResidentActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, ResidentActivity.class);
        activity.startActivityForResult(intent, type);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resident);
        ButterKnife.bind(this);
        // getProvince's callback fills rvProvince, so binding has to happen first.
        MyUtils.setStatusBar_text(this);
        getProvince();
    }

    /**
     * 获取省
     */
    private void getProvince() {
        // The province request is built with no extra fields, unlike the city and area requests.
        String requestBody = HttpParamUtil.parseRequestBean();
        postJson(UrlUtil.PROVINCE, requestBody, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ProvinceBean bean = new Gson().fromJson(response, ProvinceBean.class);
                // Only "100" counts as success, and only this level shows the server message for
                // any other code.
                if (bean.getReturnCode().equals("100")) {
                    ResidentAdapter adapter = new ResidentAdapter(ResidentActivity.this, bean.getReturnData().getList());
                    rvProvince.setLayoutManager(new LinearLayoutManager(ResidentActivity.this));
                    rvProvince.setAdapter(adapter);
                    // In each listener, str is the code sent as the next request's parent code and
                    // kept as the id, and str2 is the display name.
                    adapter.clickItem(new IOnIntStringsListener() {
                        @Override
                        public void clickString(int position, String str, String str2) {
                            // Picking a province hides the area list, since areas of an earlier
                            // city no longer apply. The city list is emptied now and filled once
                            // the request succeeds.
                            adapter.setPosition(position);
                            rvCity.setAdapter(null);
                            rvCity.setVisibility(View.VISIBLE);
                            rvArea.setVisibility(View.GONE);
                            p_id = str;
                            p_string = str2;
                            getCity(str);
                        }
                    });
                } else {
                    App.toast(bean.getReturnMsg());
                }
                LogUtils.d("获取省成功" + response);
            }

            @Override
            public void onFailed(Throwable throwable) {
                LogUtils.d("获取省失败：" + throwable);
            }
        });
    }

    /**
     * 获取市
     */
    private void getCity(String p_id) {
        Map<String, String> map = new HashMap<>();
        // The province code goes under code_p.
        map.put("code_p", p_id);
        String requestBody = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.CITY, requestBody, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("获取市成功：" + response);
                CityBean bean = new Gson().fromJson(response, CityBean.class);
                // With any other return code the city list stays empty, since a province tap
                // cleared it, and no message is shown.
                if (bean.getReturnCode().equals("100")) {
                    CityAdapter cityAdapter = new CityAdapter(ResidentActivity.this, bean.getReturnData().getList());
                    rvCity.setLayoutManager(new LinearLayoutManager(ResidentActivity.this));
                    rvCity.setAdapter(cityAdapter);
                    cityAdapter.clickItem(new IOnIntStringsListener() {
                        @Override
                        public void clickString(int position, String str, String str2) {
                            cityAdapter.setPosition(position);
                            // The area list is shown at once, and its earlier adapter stays until
                            // getArea succeeds.
                            rvArea.setVisibility(View.VISIBLE);
                            c_id = str;
                            c_sting = str2;
                            getArea(str);
                        }
                    });
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                LogUtils.d("获取市失败：" + throwable);
            }
        });
    }

    /**
     * 获取区
     */
    private void getArea(String c_id) {
        Map<String, String> map = new HashMap<>();
        // The city code goes under code_c.
        map.put("code_c", c_id);
        String requestBody = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.AREA, requestBody, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                AreaBean bean = new Gson().fromJson(response, AreaBean.class);
                if (bean.getReturnCode().equals("100")) {
                    AreaAdapter areaAdapter = new AreaAdapter(ResidentActivity.this, bean.getReturnData().getList());
                    rvArea.setLayoutManager(new LinearLayoutManager(ResidentActivity.this));
                    rvArea.setAdapter(areaAdapter);
                    areaAdapter.clickItem(new IOnIntStringsListener() {
                        @Override
                        public void clickString(int position, String str, String str2) {
                            areaAdapter.setPosition(position);
                            a_id = str;
                            a_string = str2;
                            Intent intent = new Intent();
                            // The names are joined with underscores, for example "A", "B" and "C"
                            // give "A_B_C", while the three codes go as separate extras.
                            intent.putExtra("place", p_string + "_" + c_sting + "_" + a_string);
                            intent.putExtra("p_id", p_id);
                            // Qualified with this, because the method parameter c_id shadows the
                            // field inside this listener.
                            intent.putExtra("c_id", ResidentActivity.this.c_id);
                            intent.putExtra("a_id", a_id);
                            LogUtils.d("传过去的值：" + p_id + "," + ResidentActivity.this.c_id + "," + a_id);
                            // setResult must come before finish so the caller receives RESULT_OK
                            // with the extras.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
                LogUtils.d("获取区成功：" + response);
            }

            @Override
            public void onFailed(Throwable throwable) {
                LogUtils.d("获取区失败：" + throwable);
            }
        });
    }
}
