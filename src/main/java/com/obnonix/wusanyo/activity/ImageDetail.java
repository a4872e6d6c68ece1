/*
 * Shows a fixed list of ten entries in a RecyclerView. initData pairs titles[i] with codes[i] into
 * DcBean objects and gives the list to ThirdAdapter with a vertical LinearLayoutManager. The back
 * button finishes the activity.
 */
package com.obnonix.wusanyo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnonix.wusanyo.R;
import com.obnonix.wusanyo.adapter.ThirdAdapter;
import com.obnonix.wusanyo.base.BaseActivity;
import com.obnonix.wusanyo.bean.DcBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ImageDetail
 * @Description 详情
 */
public class ImageDetail extends BaseActivity {

    @Bind(R.id.detai_recycler)
    RecyclerView detaiRecycler;
    @Bind(R.id.title_name)
    TextView titleName;
    List<DcBean> dataList;
    /**
     * titles and codes are parallel arrays, and entry i of one belongs to entry i of the other.
     * The loop runs over titles.length, so codes must be at least as long or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    String[] titles = {"董事长致词", "核心价值", "投资体系", "融资体系", "风控体系", "服务体系", "公司活动", "重要来访", "行业荣誉", "分支机构"};
    String[] codes = {"dszzc", "hxjz", "tztx", "rztx", "fktx", "fwtx", "gshd", "zylf", "hyry", "fzjg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText("走进恒远");
        dataList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // With ten titles this builds ten beans, from DcBean(titles[0], codes[0]) up to index
            // 9, in array order.
            dataList.add(new DcBean(titles[i], codes[i]));
        }
        // The adapter gets the list itself and this activity, so items appear in the order built
        // above.
        ThirdAdapter thirdAdapter = new ThirdAdapter(dataList, this);
        detaiRecycler.setAdapter(thirdAdapter);
        detaiRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
