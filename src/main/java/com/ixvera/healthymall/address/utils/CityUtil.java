/*
 * Loads province, city and district lists from app assets into one shared instance, as
 * ProvinceBean, CityBean and AreaBean trees. getCityData parses a JSON asset whose shape already
 * matches those beans. getSixCityData parses a value/label/children tree and converts it level by
 * level. Both loaders overwrite the same mData field, so the last one to succeed decides what
 * getCityList returns, and before any success it returns null.
 */
package com.ixvera.healthymall.address.utils;

import android.app.Activity;

import com.ixvera.base.pickercity.bean.AreaBean;
import com.ixvera.base.pickercity.bean.CityBean;
import com.ixvera.base.pickercity.bean.ProvinceBean;
import com.ixvera.base.pickercity.bean.SixProvinceBean;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.healthymall.address.utils.bean.CityResponse;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区
 *
 */
public class CityUtil {
    private static CityUtil instance;

    /**
     * Null until a loader succeeds; getCityList returns this reference as is.
     */
    private List<ProvinceBean> mData;

    /**
     * Creates the instance lazily; the second null check inside the lock stops a thread that
     * waited for the lock from replacing the instance just created.
     */
    public static CityUtil getInstance() {
        if (instance == null) {
            synchronized (CityUtil.class) {
                if (instance == null) {
                    instance = new CityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获取地址列表
     *
     * @param activity 上下文
     */
    public void getCityData(Activity activity) {
        String address;
        // readLine strips line endings, and the lines are joined without them before parsing.
        StringBuilder sb = new StringBuilder();
        //获取assets文件下的省市县地址json 并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                activity.getAssets().open("address_city.json")))) {
            while ((address = bf.readLine()) != null) {
                sb.append(address);
            }
            // Any exception from opening, reading or parsing lands in the empty catch and leaves
            // mData unchanged; a parsed response whose data is null sets mData to null.
            CityResponse response = JSONUtils.parseObject(sb.toString(), CityResponse.class);
            mData = response.data;
        } catch (Exception e) {

        }
    }

    /**
     * 获取六部省市地址列表
     * @param activity
     */
    public void getSixCityData(Activity activity) {
        String address;
        StringBuilder sb = new StringBuilder();
        //获取assets文件下的省市县地址json 并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                activity.getAssets().open("六部省市区地址areadata.js")))) {
            while ((address = bf.readLine()) != null) {
                sb.append(address);
            }
            // Example: an element {value, label, children:[{value, label, children:[{value,
            // label}]}]} becomes a ProvinceBean whose city list holds one CityBean, whose own city
            // list holds one AreaBean, each taking id from value and name from label; children
            // below the third level are never read.
            List<SixProvinceBean> datalist= (List<SixProvinceBean>) JSONUtils.parseBean(sb.toString(), new TypeToken<List<SixProvinceBean>>() {}.getType());
            // The list is built separately and replaces mData only once the conversion completes,
            // so a failure midway keeps the previous one.
            List<ProvinceBean> provinceList= new ArrayList<>();
            // A null result from parseBean makes this loop throw, which the catch absorbs, keeping
            // the old mData.
            for(SixProvinceBean province:datalist){
                ProvinceBean mProvince=new ProvinceBean();
                mProvince.id=province.getValue();
                mProvince.name=province.getLabel();
                List<CityBean> mcitylist=new ArrayList<>();
                List<SixProvinceBean> cityList=province.getChildren()!=null?province.getChildren():new ArrayList<SixProvinceBean>();
                // A province or city without children gets an empty list.
                for(SixProvinceBean city:cityList){
                    CityBean mcity=new CityBean();
                    mcity.id=city.getValue();
                    mcity.name=city.getLabel();
                    List<AreaBean> mAreaList=new ArrayList<>();
                    List<SixProvinceBean> areaList=city.getChildren()!=null?city.getChildren():new ArrayList<SixProvinceBean>();
                    for(SixProvinceBean area:areaList){
                        AreaBean mArea=new AreaBean();
                        mArea.id=area.getValue();
                        mArea.name=area.getLabel();
                        mAreaList.add(mArea);
                    }
                    mcity.city=mAreaList;
                    mcitylist.add(mcity);
                }
                mProvince.city=mcitylist;
                provinceList.add(mProvince);
            }
            mData=provinceList;
        } catch (Exception e) {

        }
    }

    public List<ProvinceBean> getCityList() {
        return mData;
    }
}
