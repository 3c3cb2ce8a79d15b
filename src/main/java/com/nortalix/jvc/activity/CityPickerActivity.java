/*
 * Builds the city list once in initView. The areas asset is parsed as JSON into provinces, each
 * child becomes a City carrying its province name, and the flat list is sorted by the pinyin of
 * the city name. Each row shows the first letter of that pinyin, then the city and its province. A
 * tap returns the City at the tapped position.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.CitySelect.bean.AreasBean;
import com.nortalix.lib_common_ui.CitySelect.bean.City;
import com.nortalix.lib_common_ui.CitySelect.util.PinyinUtils;
import com.nortalix.lib_common_ui.CitySelect.util.ReadAssetsFileUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the cities of the assets file areas.txt (provinces with their cities) by the pinyin of the
 * city name. A tap hands the City back under "city" with result code 6 and closes the screen.
 */
public class CityPickerActivity extends BaseSwipeBackActivity {

    /**
     * Sorted once and never changed afterwards, so a list position indexes the same City here and
     * in rows.
     */
    private final List<City> cities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initView() {
        List<AreasBean> provinces = new Gson().fromJson(ReadAssetsFileUtil.readAssetsTxt(this, "areas"),
                new TypeToken<List<AreasBean>>() {
                }.getType());
        for (AreasBean province : provinces) {
            for (AreasBean.ChildrenBeanX city : province.children) {
                cities.add(new City(city.name, province.name));
            }
        }
        // The pinyin is computed again for both sides of every comparison.
        cities.sort(Comparator.comparing(city -> PinyinUtils.getPinYin(city.getName())));

        List<String> rows = new ArrayList<>();
        for (City city : cities) {
            rows.add(PinyinUtils.getFirstLetter(PinyinUtils.getPinYin(city.getName())) + "  " + city.getName() + " (" + city.getProvince() + ")");
        }
        ListView lvCity = findViewById(R.id.lv_city);
        lvCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        lvCity.setOnItemClickListener((parent, view, position, id) -> {
            // Uses result code 6 rather than RESULT_OK, so the caller must check for 6.
            setResult(6, new Intent().putExtra("city", cities.get(position)));
            finish();
        });
    }
}
