/*
 * The makes shown by AllCarMessageActivity and the models of each make. Every *_icon array is
 * read at the same index as its names, so it is at least as long as them.
 */
package com.example.photosvehicles.api;

import com.example.photosvehicles.R;

/**
 * The model arrays follow the order of cardata, one name array and one icon array per make.
 * CarBrowserTest shows this pairing: tapping make 1 lists ft_data.
 */
public class CarDataArray {
    /**
     * 19 makes, the count that CarBrowserTest expects in the make list; index i here pairs with
     * Car_tb_icon[i].
     */
    public static final String[] cardata = {"奥迪", "丰田", "别克", "大众", "奇瑞", "奔驰", "宝马", "现代", "福特", "捷豹",
            "斯柯达", "路虎", "沃尔沃", "雪佛兰", "法拉利", "比亚迪", "劳斯莱斯", "蔚来", "jeep"};
    /**
     * Also 19 entries, one icon per make in the same order, so cardata[i] shows Car_tb_icon[i].
     */
    public static final int[] Car_tb_icon = {R.drawable.car_ad, R.drawable.car_ft, R.drawable.car_bk, R.drawable.car_sqdz,
            R.drawable.car_qr, R.drawable.car_bc, R.drawable.car_bm, R.drawable.car_xd, R.drawable.car_caft,
            R.drawable.car_jiebao, R.drawable.car_skd, R.drawable.car_luhu, R.drawable.car_wew, R.drawable.car_xfl,
            R.drawable.car_fll, R.drawable.car_byd, R.drawable.car_lsls, R.drawable.car_wl, R.drawable.car_jeep};

    /**
     * Each model array is paired with the icon array on the next line, and every model reuses its
     * make's icon. This pair has 3 entries; the first name is the first row of the model list
     * before any tap.
     */
    public static final String[] ad_type_data = {"奥迪A4L", "奥迪A6L", "奥迪Q5L"};
    public static final int[] ad_icon_type = {R.drawable.car_ad, R.drawable.car_ad, R.drawable.car_ad};
    /**
     * Models of make 1. After that make is tapped, CarBrowserTest expects 3 rows, the first
     * showing "车辆：卡罗拉".
     */
    public static final String[] ft_data = {"卡罗拉", "凯美瑞", "RAV4荣放"};
    public static final int[] ft_icon = {R.drawable.car_ft, R.drawable.car_ft, R.drawable.car_ft};
    public static final String[] bk_data = {"君威", "君越", "昂科威"};
    public static final int[] bkcar_icon = {R.drawable.car_bk, R.drawable.car_bk, R.drawable.car_bk};
    public static final String[] sqdz_data = {"朗逸", "帕萨特", "途观L"};
    public static final int[] sqdz_icon = {R.drawable.car_sqdz, R.drawable.car_sqdz, R.drawable.car_sqdz};
    /**
     * Only 2 models here, so qr_icon also has 2 entries.
     */
    public static final String[] qr_data = {"艾瑞泽5", "瑞虎8"};
    public static final int[] qr_icon = {R.drawable.car_qr, R.drawable.car_qr};
    public static final String[] bc_data = {"奔驰C级", "奔驰E级", "奔驰GLC"};
    public static final int[] bc_icon = {R.drawable.car_bc, R.drawable.car_bc, R.drawable.car_bc};
    public static final String[] bm_data = {"宝马3系", "宝马5系", "宝马X3"};
    public static final int[] bm_icon = {R.drawable.car_bm, R.drawable.car_bm, R.drawable.car_bm};
    public static final String[] xd_data = {"伊兰特", "索纳塔", "途胜"};
    public static final int[] xd_icon = {R.drawable.car_xd, R.drawable.car_xd, R.drawable.car_xd};
    public static final String[] caft_data = {"福克斯", "蒙迪欧", "探险者"};
    public static final int[] caft_icon = {R.drawable.car_caft, R.drawable.car_caft, R.drawable.car_caft};
    public static final String[] jiebao_data = {"捷豹XFL", "捷豹XEL", "捷豹F-PACE"};
    public static final int[] jiebao_icon = {R.drawable.car_jiebao, R.drawable.car_jiebao, R.drawable.car_jiebao};
    /**
     * Only 2 models here as well, matched by the 2 entries of skd_icon.
     */
    public static final String[] skd_data = {"明锐", "速派"};
    public static final int[] skd_icon = {R.drawable.car_skd, R.drawable.car_skd};
    public static final String[] luhu_data = {"揽胜", "发现", "卫士"};
    public static final int[] luhu_icon = {R.drawable.car_luhu, R.drawable.car_luhu, R.drawable.car_luhu};
    public static final String[] wew_data = {"沃尔沃S60", "沃尔沃S90", "沃尔沃XC60"};
    public static final int[] wew_icon = {R.drawable.car_wew, R.drawable.car_wew, R.drawable.car_wew};
    public static final String[] xfl_data = {"科鲁兹", "迈锐宝", "科迈罗"};
    public static final int[] xfl_icon = {R.drawable.car_xfl, R.drawable.car_xfl, R.drawable.car_xfl};
    public static final String[] fll_data = {"法拉利Roma", "法拉利296", "法拉利SF90"};
    public static final int[] fll_icon = {R.drawable.car_fll, R.drawable.car_fll, R.drawable.car_fll};
    public static final String[] byd_data = {"秦", "汉", "唐"};
    public static final int[] byd_icon = {R.drawable.car_byd, R.drawable.car_byd, R.drawable.car_byd};
    public static final String[] lsls_data = {"幻影", "古思特", "库里南"};
    public static final int[] lsls_icon = {R.drawable.car_lsls, R.drawable.car_lsls, R.drawable.car_lsls};
    public static final String[] wl_data = {"蔚来ES6", "蔚来ES8", "蔚来ET7"};
    public static final int[] wl_icon = {R.drawable.car_wl, R.drawable.car_wl, R.drawable.car_wl};
    /**
     * jeep_data and jeep_icon belong to the last make, index 18 of cardata.
     */
    public static final String[] jeep_data = {"牧马人", "指南者", "大切诺基"};
    public static final int[] jeep_icon = {R.drawable.car_jeep, R.drawable.car_jeep, R.drawable.car_jeep};
}
