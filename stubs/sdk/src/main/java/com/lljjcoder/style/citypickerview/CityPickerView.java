// Stands in for the city picker library's (com.lljjcoder) picker: province, city and district are
// chosen in three successive list dialogs built in code, from the area data in area.json.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CityPickerView {
    private Context context;
    private volatile List<ProvinceBean> provinces;
    private CityConfig config;
    private OnCityItemClickListener listener;

    /**
     * 读取省市区数据
     */
    public void init(Context context) {
        this.context = context;
        try (InputStream in = CityPickerView.class.getResourceAsStream("/com/lljjcoder/area.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            provinces = JSON.parseArray(out.toString("UTF-8"), ProvinceBean.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The config is stored but never read in this stub, so the three list dialogs are the same
     * whatever it holds, unlike the library's picker, which takes settings such as its title and
     * how many levels to show from it.
     */
    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        choose("选择省份", provinces, new Chosen() {
            @Override
            public void on(int p) {
                final ProvinceBean province = provinces.get(p);
                choose("选择城市", province.city, new Chosen() {
                    @Override
                    public void on(int c) {
                        final CityBean city = province.city.get(c);
                        choose("选择区县", city.area, new Chosen() {
                            @Override
                            public void on(int d) {
                                listener.onSelected(province, city, city.area.get(d));
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Chosen {
        void on(int which);
    }

    /**
     * 单选列表，选中进入下一级，取消或返回回调onCancel
     */
    private void choose(String title, List<?> items, final Chosen chosen) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen.on(which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
