/*
 * Main screen with a two-page ViewPager holding HomeFragment and MineFragment, plus a bottom bar
 * of tabs. Tab clicks and setup go through selectTab, which marks the matching bottom-bar child
 * selected and moves the pager, keeping the highlighted tab and the page in step; a page-change
 * listener also receives this activity. Back sends the user to the launcher instead of closing the
 * screen.
 */
package com.dorronor.zmt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.fragment.home.HomeFragment;
import com.dorronor.zmt.ui.fragment.home.MineFragment;

import java.util.ArrayList;

import listeners.MainPageChangeListener;

import base.BaseFragment;
import pager.MainPagerAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.vp_home)
    public ViewPager vp_home;

    @BindView(R.id.appbar_bottom)
    public LinearLayout appbar_bottom;

    /**
     * 控制Fragment的张数
     */
    public ArrayList<BaseFragment> fragments;

    @Override
    @OnClick()
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                selectTab(0);
                break;
            case R.id.tab_mine:
                selectTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starting the home intent without finishing leaves this activity in its task, so
        // returning to the app comes back to this screen.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this, getWindow().getDecorView());
        // 选择0是首页
        selectTab(0);

        // 初始化Fragment
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        // 适配ViewPager
        MainPagerAdapter mainPageAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

        // viewPager适配
        vp_home.setAdapter(mainPageAdapter);
        // 设置监听事件
        vp_home.addOnPageChangeListener(new MainPageChangeListener(this));
        // Passing false jumps to the first page without the swipe animation.
        vp_home.setCurrentItem(0, false);
        selectTab(0);
    }

    /**
     * Treats the i-th child of appbar_bottom as the tab for page i; for example, position 1 with
     * two children marks child 0 unselected and child 1 selected, then shows page 1.
     */
    public void selectTab(int position) {
        for (int i = 0 ; i < appbar_bottom.getChildCount() ; i++) {
            View view = appbar_bottom.getChildAt(i);
            view.setSelected(i == position);
        }
        vp_home.setCurrentItem(position);
    }
}
