/*
 * Shows a list of makes beside a list of models for the selected make, plus a text panel
 * describing it. onCreate builds both adapters in initView, then initData fills the makes list
 * from CarDataArray and loads a default model set. Tapping a make reads car.json, shows the
 * matching entry's information, scrolls the tapped row to the top and swaps the model list through
 * getCarType. smoothMoveToPosition and getCarType share mToPosition and mShouldScroll, so a scroll
 * that cannot finish in one pass is run again when the model list is next rebuilt.
 */
package com.example.photosvehicles.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.photosvehicles.R;
import com.example.photosvehicles.adapter.AllCarAdapter;
import com.example.photosvehicles.adapter.CarTypeAdapter;
import com.example.photosvehicles.api.CarDataArray;
import com.example.photosvehicles.model.CarInformationResult;
import com.example.photosvehicles.model.CarMessage;
import com.example.photosvehicles.util.JsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One onItemClick(View, int) is the click handler registered with both adapters; a tap on the
 * models list leaves the chosen make as it is.
 */
public class AllCarMessageActivity extends BaseAppCompatActivity implements AllCarAdapter.MyItemClickListener, CarTypeAdapter.MyItemClickListener{

    RecyclerView rv_car,rv_car_message;
    private List<CarMessage> list_car,list_car_type;
    private AllCarAdapter cariconadapter;
    private CarTypeAdapter carTypeAdapter;
    private TextView tv_car;
    /**
     * Pixel gap left above a row when smoothMoveToPosition aligns it with the top; at 0 the row
     * lands flush with the list's top edge.
     */
    private int mTitleHeight = 0;
    /**
     * Target row for a pending second scroll pass, paired with mShouldScroll: both are set when
     * the target lies below the visible rows, and getCarType consumes them.
     */
    private int mToPosition;
    private boolean mShouldScroll;
    private int scrollState;
    private static final String TAG = "AllCarMessageActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_car_message);
        ActionBar actionBar = getSupportActionBar();
        // Hides the action bar that the base onCreate has just styled, so this screen shows no
        // title bar or up arrow.
        actionBar.hide();
        // initView must run first because initData calls setList on the adapters it creates.
        initView();
        initData();
    }
    public void initView(){
        rv_car = findViewById(R.id.rv_car);
        rv_car_message = findViewById(R.id.rv_car_message);
        tv_car = findViewById(R.id.tv_car);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_car.setLayoutManager(linearLayoutManager);
        // Each adapter is created only once, over an empty list; initData and getCarType later
        // pass them replacement lists through setList.
        if(cariconadapter == null) {
            if(list_car == null)list_car = new ArrayList<CarMessage>();
            cariconadapter = new AllCarAdapter(this,list_car);
        }
        rv_car.setAdapter(cariconadapter);

        if(carTypeAdapter == null){
            if(list_car_type == null)list_car_type = new ArrayList<CarMessage>();
            carTypeAdapter = new CarTypeAdapter(this,list_car_type);
        }
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        rv_car_message.setLayoutManager(linearLayoutManager2);
        rv_car_message.setAdapter(carTypeAdapter);


        // Initial description shown before any make is tapped; onItemClick replaces it with text
        // from car.json.
        tv_car.setText("1988年，一汽与奥迪开始合作，自此开启\n了中国汽车工业发展的崭新时代。至今，一\n汽-大众奥迪始终领跑中国高档车市场，为超\n过500万中国用户带来了高品质汽车生活和服\n务体验。 一汽与奥迪共同打造“多元开放，价\n值共享”的全领域合作平台，双方以价值链延\n伸为方向拓展合作广度，以创新研发为核心加\n大合作深度，以产业链协同共创为契机提升合\n作价值，推动中国汽车行业的发展。");
        cariconadapter.setOnItemClickListener(AllCarMessageActivity.this);
        carTypeAdapter.setOnItemClickListener(AllCarMessageActivity.this);
    }

    public void initData(){
        list_car = new ArrayList<CarMessage>();
        CarMessage carMessage;
        // Builds one CarMessage per name and takes the icon at the same index, so Car_tb_icon must
        // be at least as long as cardata or the loop throws ArrayIndexOutOfBoundsException.
        for(int i=0;i< CarDataArray.cardata.length;i++){
            carMessage = new CarMessage();
            carMessage.setDrawableId(CarDataArray.Car_tb_icon[i]);
            carMessage.setName(CarDataArray.cardata[i]);
            list_car.add(carMessage);
        }
        // list_car was replaced by a new list above, so the adapter, which was built over the
        // earlier empty list, must be given this one.
        cariconadapter.setList(list_car);
        getCarType(CarDataArray.ad_type_data,CarDataArray.ad_icon_type);//default data
    }


    /**
     * Rebuilds the model list with one entry per element of data, pairing each name with iconData
     * at the same index, so iconData must be at least as long as data. It then runs any pending
     * second scroll of the makes list.
     */
    public void getCarType(String[] data,int[] iconData){
        if(list_car_type != null){
            list_car_type.clear();
            list_car_type = null;
        }
        list_car_type = new ArrayList<CarMessage>();
        CarMessage carMessage;
        for(int i=0;i< data.length;i++){
            carMessage = new CarMessage();
            carMessage.setDrawableId(iconData[i]);
            carMessage.setName(data[i]);
            list_car_type.add(carMessage);

        }
        carTypeAdapter.setList(list_car_type);

        // onItemClick calls smoothMoveToPosition just before getCarType, so a flag set on that tap
        // is read here in the same tap. smoothMoveToPosition is then rerun against the rows
        // visible at this moment.
        if(mShouldScroll && scrollState == RecyclerView.SCROLL_STATE_IDLE){
            mShouldScroll = false;
            smoothMoveToPosition(rv_car, mToPosition);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (view.getParent() != rv_car) return;

        Log.e(TAG,"car name=="+list_car.get(position).getName());
        String carName = list_car.get(position).getName();

        // car.json is read and parsed again on every tap; nothing is cached between clicks.
        String stringJson = JsonUtils.readJson(this, "car.json");
        Log.e(TAG,"json=="+stringJson);

        Gson gson = new Gson();
        CarInformationResult carInformationResult = gson.fromJson(stringJson, CarInformationResult.class);
        // If the parse yields no object, or the entry array is null or empty, the tap changes
        // nothing.
        if(carInformationResult != null) {
            CarInformationResult.Car[] car = carInformationResult.getCar();
            if(car != null && car.length > 0) {
                // The loop does not stop at a match, so if car.json held the same name twice, each
                // match would run in turn and the later text would remain.
                for (int i = 0; i < car.length; i++) {
                    if(car[i].getName().equals(carName)) {
                        tv_car.setText(car[i].getInformation());
                        // Scrolling first lets getCarType pick up a second-pass flag set by this
                        // call once it has rebuilt the model list.
                        smoothMoveToPosition(rv_car,position);
                        // Maps the make name to its model and icon arrays in CarDataArray. A name
                        // with no case keeps the current model list and skips the pending-scroll
                        // check in getCarType.
                        switch (carName){
                            case "奥迪":
                                getCarType(CarDataArray.ad_type_data,CarDataArray.ad_icon_type);
                                break;
                            case "丰田":
                                getCarType(CarDataArray.ft_data,CarDataArray.ft_icon);
                                break;
                            case "别克":
                                getCarType(CarDataArray.bk_data,CarDataArray.bkcar_icon);
                                break;
                            case "大众":
                                getCarType(CarDataArray.sqdz_data,CarDataArray.sqdz_icon);
                                break;
                            case "奇瑞":
                                getCarType(CarDataArray.qr_data,CarDataArray.qr_icon);
                                break;
                            case "奔驰":
                                getCarType(CarDataArray.bc_data,CarDataArray.bc_icon);
                                break;
                            case "宝马":
                                getCarType(CarDataArray.bm_data,CarDataArray.bm_icon);
                                break;
                            case "现代":
                                getCarType(CarDataArray.xd_data,CarDataArray.xd_icon);
                                break;
                            case "福特":
                                getCarType(CarDataArray.caft_data,CarDataArray.caft_icon);
                                break;
                            case "捷豹":
                                getCarType(CarDataArray.jiebao_data,CarDataArray.jiebao_icon);
                                break;
                            case "斯柯达":
                                getCarType(CarDataArray.skd_data,CarDataArray.skd_icon);
                                break;
                            case "路虎":
                                getCarType(CarDataArray.luhu_data,CarDataArray.luhu_icon);
                                break;
                            case "沃尔沃":
                                getCarType(CarDataArray.wew_data,CarDataArray.wew_icon);
                                break;
                            case "雪佛兰":
                                getCarType(CarDataArray.xfl_data,CarDataArray.xfl_icon);
                                break;
                            case "法拉利":
                                getCarType(CarDataArray.fll_data,CarDataArray.fll_icon);
                                break;
                            case "比亚迪":
                                getCarType(CarDataArray.byd_data,CarDataArray.byd_icon);
                                break;
                            case "劳斯莱斯":
                                getCarType(CarDataArray.lsls_data,CarDataArray.lsls_icon);
                                break;
                            case "蔚来":
                                getCarType(CarDataArray.wl_data,CarDataArray.wl_icon);
                                break;
                            case "jeep":
                                getCarType(CarDataArray.jeep_data,CarDataArray.jeep_icon);
                                break;

                        }
                    }
                }
            }
        }
    }

    /**
     * Brings position to the top of the list in one of three ways. With rows 3 to 10 visible,
     * position 1 lies above, and smoothScrollToPosition stops once it reaches the top. Position 6
     * is on screen, so the list scrolls by the top of child index 6 - 3 = 3, minus mTitleHeight.
     * Position 15 lies below, and smoothScrollToPosition stops once it is only visible at the
     * bottom, so the target is recorded for a second pass.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        if (position < 0) return;
        // Adapter positions of the first and last attached children serve as the visible range.
        int firstVisibleItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastVisibleItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        Log.d(TAG, "smoothMoveToPosition: "+position);
        if (position < firstVisibleItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            int movePosition = position - firstVisibleItem;
            // The child index is checked before getChildAt, because the computed offset need not
            // match the attached child count.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top-mTitleHeight);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
