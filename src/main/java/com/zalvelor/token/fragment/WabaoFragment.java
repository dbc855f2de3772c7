/*
 * Shows two task tabs over a MainViewPager. The first header selects generTaskFragment at page 0
 * and the second selects zalvelorTaskFragment at page 1; each also moves the underline beneath the
 * headers. initView builds both child fragments and the pager adapter, so the click handler relies
 * on the list order matching the page numbers it uses.
 */
package com.zalvelor.token.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelor.token.R;
import com.zalvelor.token.adapter.TabFragmentPagerAdapter;
import com.zalvelor.token.customview.MainViewPager;

import java.util.ArrayList;
import java.util.List;

public class WabaoFragment extends BaseFragment {
    public static WabaoFragment newInstance() {
        return new WabaoFragment();
    }

    private Unbinder unbinder;
    @BindView(R.id.task1)
    LinearLayout task1;
    @BindView(R.id.task2)
    LinearLayout task2;
    @BindView(R.id.wabaoViewPager)
    MainViewPager wabaoViewPager;

    private GenerTaskFragment generTaskFragment;
    private ZalvelorTaskFragment zalvelorTaskFragment;
    @BindView(R.id.underLine1)
    View underLine1;
    @BindView(R.id.underLine2)
    View underLine2;

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wabao, null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * true shows the first underline and false the second. The hidden one is INVISIBLE rather than
     * GONE, so it keeps its space and the headers do not shift.
     */
    private void changeUnderLine(boolean which) {
        if (which) {
            underLine1.setVisibility(View.VISIBLE);
            underLine2.setVisibility(View.INVISIBLE);
        } else {
            underLine2.setVisibility(View.VISIBLE);
            underLine1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * which is a page index into the adapter's list, 0 or 1 here.
     */
    private void changeFragment(int which) {
        wabaoViewPager.setCurrentItem(which);
    }

    @OnClick({R.id.task1, R.id.task2})
    public void onTaskTabClick(View view) {
        // A click from any other id falls through both cases and changes nothing.
        switch (view.getId()) {
            case R.id.task1:
                changeUnderLine(true);
                changeFragment(0);
                break;
            case R.id.task2:
                changeUnderLine(false);
                changeFragment(1);
                break;
        }
    }

    @Override
    public void initView(View view) {
        generTaskFragment = GenerTaskFragment.newInstance();
        zalvelorTaskFragment = ZalvelorTaskFragment.newInstance();
        // List order sets the page numbers: index 0 is generTaskFragment and index 1 is
        // zalvelorTaskFragment, matching the cases in onTaskTabClick.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(generTaskFragment);
        fragmentList.add(zalvelorTaskFragment);
        wabaoViewPager.setAdapter(new TabFragmentPagerAdapter(getFragmentManager(), fragmentList));
        // Opens on page 0. The underlines keep whatever visibility the layout gives them, since
        // changeUnderLine is not called here.
        changeFragment(0);
    }
}
