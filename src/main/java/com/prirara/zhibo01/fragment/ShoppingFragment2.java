/*
 * Shows a row of six category tabs above a swipeable pager, plus a search text that opens
 * SearchGoodsActivity. initViewPager builds one fragment per title, a HomePageFragment for the
 * first and a MenWearFragment for each of the other five. It then links the tabs and the pager
 * through FragmentAdapter, so choosing a tab and swiping pages stay in step.
 */
package com.prirara.zhibo01.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prirara.zhibo01.R;
import com.prirara.zhibo01.adapter.FragmentAdapter;
import com.prirara.zhibo01.commodity.fragment.HomePageFragment;
import com.prirara.zhibo01.commodity.fragment.MenWearFragment;
import com.prirara.zhibo01.search.SearchGoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment2 extends Fragment  {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView searchtv;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The three views are looked up from this inflated layout before initViewPager uses
        // tabLayout and viewPager.
        View v = inflater.inflate(R.layout.fragment_shopping2, container, false);
        viewPager = v.findViewById(R.id.viewpager);
        tabLayout = v.findViewById(R.id.tabs);
        searchtv=v.findViewById(R.id.searchtv);
        searchtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchGoodsActivity.class);
                getContext().startActivity(intent);
            }
        });

        initViewPager();

        return v;

    }


    public void initViewPager(){

        List<String> titles = new ArrayList<>();
        titles.add("首页");
        titles.add("男装");
        titles.add("数码");
        titles.add("鞋靴");
        titles.add("生鲜");
        titles.add("食品");

        /**添加tabLayout的标题*/
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        /**存放Fragment*/
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomePageFragment());
        // The loop starts at 1 because index 0 already holds HomePageFragment. This keeps exactly
        // one fragment per title, so the fragment at index i belongs to title i.
        for (int i = 1; i < titles.size(); i++) {
            fragments.add(new MenWearFragment());
        }

        // The adapter is given the activity's fragment manager and the fragments and titles lists
        // in the same order.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // After this, selecting a tab moves the pager and swiping the pager selects the matching
        // tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter);
    }

}
