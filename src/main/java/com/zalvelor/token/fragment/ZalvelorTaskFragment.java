/*
 * Hosts three sub-pages in a MainViewPager under a row of text tabs, and switches the page when a
 * tab is tapped. initView builds the page list and its adapter. initSubTab makes each child of
 * tabTextLayout a tab tagged with its index; a tap colours that tab as selected, greys the others
 * and moves the pager to the matching page. The tab row's child order must match the fragment list
 * order, and each child must be a TextView.
 */
package com.zalvelor.token.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelor.token.R;
import com.zalvelor.token.adapter.TabFragmentPagerAdapter;
import com.zalvelor.token.customview.MainViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * //谷宝任务
 */
public class ZalvelorTaskFragment extends BaseFragment {

    @BindView(R.id.tabTextLayout)
    LinearLayout tabTextLayout;
    @BindView(R.id.taskPager)
    MainViewPager taskPager;
    private Unbinder unbinder;
    /**
     * List order sets which page each tab index opens: 0 walking, 1 running, 2 heart.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    public static ZalvelorTaskFragment newInstance() {
        return new ZalvelorTaskFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_gubao_task, null);
        unbinder = ButterKnife.bind(this, inflate);
        initView(inflate);
        return inflate;
    }

    /**
     * initView runs on every onCreateView, and each run sets the three pages of fragments anew.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        initSubTab();
        fragments.clear();
        fragments.add(JianZouFragment.newInstance());
        fragments.add(RunFragment.newInstance());
        fragments.add(HeartFragment.newInstance());
        // Uses getFragmentManager, the manager this fragment itself belongs to, rather than a
        // child fragment manager.
        taskPager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragments));

    }

    private void changeFragment(int tabIndex) {
        taskPager.setCurrentItem(tabIndex);
        // Raising the offscreen limit to 3 keeps all three pages alive once any tab has been
        // tapped; until then the pager's default applies.
        taskPager.setOffscreenPageLimit(3);
    }

    private void initSubTab() {
        for (int i = 0; i < tabTextLayout.getChildCount(); i++) {
            final TextView childTextView = (TextView) tabTextLayout.getChildAt(i);
            childTextView.setTag(i);
            childTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View childView) {
                    // highlight the clicked tab, grey out the others
                    for (int i = 0; i < tabTextLayout.getChildCount(); i++) {
                        TextView currentView = (TextView) tabTextLayout.getChildAt(i);
                        // The tag set in the outer loop identifies the tapped tab, so
                        // changeFragment runs once, for the matching index.
                        int pIndex = (int) childView.getTag();

                        if (pIndex == i) {
                            currentView.setTextColor(Color.parseColor("#F3993F"));
                            changeFragment(i);
                        } else {
                            currentView.setTextColor(Color.parseColor("#3D3D3D"));
                        }

                    }
                }
            });
        }
    }
}
