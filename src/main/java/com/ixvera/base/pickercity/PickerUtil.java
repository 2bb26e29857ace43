/*
 * Turns a province/city/area tree into the three parallel name lists the options picker needs.
 * When the user confirms, it maps the three selected indices back to the beans to report names and
 * ids. Both the name lists and the index lookups go through cityList and areaList, so a null child
 * list counts as empty in both places and the indices line up. The singleton holds no state, and
 * each call builds a fresh picker.
 */
package com.ixvera.base.pickercity;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixvera.base.pickercity.bean.AreaBean;
import com.ixvera.base.pickercity.bean.CityBean;
import com.ixvera.base.pickercity.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择器。
 */
public class PickerUtil {
    private static final PickerUtil INSTANCE = new PickerUtil();

    public static PickerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 用省市区数据建一个三级选择器；点"确定"时把选中的省、市、区（名称和编号）交给 listener。
     * 没有下级的省/市，对应的名称和编号为 ""。
     */
    public OptionsPickerView<String> initCityPicker(Activity activity, final List<ProvinceBean> data, final OnCityClickListener listener) {
        // The lists are aligned by index: cities.get(i) holds the city names of province i, and
        // areas.get(i).get(j) holds the area names of city j in that province.
        List<String> provinces = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> areas = new ArrayList<>();
        for (ProvinceBean province : data) {
            provinces.add(province.name);
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (CityBean city : cityList(province)) {
                cityNames.add(city.name);
                List<String> areaNames = new ArrayList<>();
                for (AreaBean area : areaList(city)) {
                    areaNames.add(area.name);
                }
                cityAreas.add(areaNames);
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores a confirm when there is no listener or when the province index is
                // outside data. For example, with empty data the picker reports 0, and 0 >= 0
                // returns early.
                if (listener == null || options1 >= data.size()) {
                    return;
                }
                AddressInfo info = new AddressInfo();
                ProvinceBean province = data.get(options1);
                info.proviceName = province.name;
                info.province_id = province.id;
                List<CityBean> cityList = cityList(province);
                // An out-of-range index gives null. For example, a province with no cities reports
                // options2 0 against size 0, which gives an empty city name and id.
                CityBean city = options2 < cityList.size() ? cityList.get(options2) : null;
                info.cityName = city == null ? "" : city.name;
                info.city_id = city == null ? "" : city.id;
                // With no city the area list is empty, so the area is null as well.
                List<AreaBean> areaList = city == null ? new ArrayList<AreaBean>() : areaList(city);
                AreaBean area = options3 < areaList.size() ? areaList.get(options3) : null;
                info.districtName = area == null ? "" : area.name;
                info.district_id = area == null ? "" : area.id;
                listener.onCityClick(info);
            }
        }).build();
        // The three-list setPicker links the wheels: choosing province i shows cities.get(i), and
        // choosing a city then shows that city's areas.
        pickerView.setPicker(provinces, cities, areas);
        return pickerView;
    }

    private static List<CityBean> cityList(ProvinceBean province) {
        return province.city == null ? new ArrayList<CityBean>() : province.city;
    }

    private static List<AreaBean> areaList(CityBean city) {
        return city.city == null ? new ArrayList<AreaBean>() : city.city;
    }

    public interface OnCityClickListener {
        void onCityClick(AddressInfo info);
    }
}
