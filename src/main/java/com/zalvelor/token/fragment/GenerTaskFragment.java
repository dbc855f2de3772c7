/*
 * Shows the current user's general tasks in a two-column pull-to-refresh grid, and sends a tap on
 * a task to sharing, a web page or a native screen. onCreateView binds the views with ButterKnife
 * and calls initView, which sets up the grid and hooks pull-to-refresh to getDatas. onResume also
 * calls getDatas, so the list is fetched again each time the page comes back into view. Each
 * answer builds a fresh adapter, and its click handler reads the same response object it was built
 * from. The unbinder set in onCreateView is released in onDestroy, so the bound view fields are
 * usable only between those two calls.
 */
package com.zalvelor.token.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.adapter.CommonRecyclerAdapter;
import com.zalvelor.token.ContentValue;
import com.zalvelor.token.R;
import com.zalvelor.token.activity.Html5Activity;
import com.zalvelor.token.activity.MyInvitationActivity;
import com.zalvelor.token.activity.SelectDeviceBindActivity;
import com.zalvelor.token.adapter.DividerGridItemDecoration;
import com.zalvelor.token.adapter.TaskListAdapter;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModTask;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.ShareUtils;
import com.zalvelor.token.utils.WXSdk;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Request;

/**
 * //通用任务
 */
public class GenerTaskFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView; the grid's first adapter position is XRecyclerView's
     * refresh header, not a task.
     */
    @BindView(R.id.taskList)
    XRecyclerView taskList;
    /**
     * Set in onCreateView and used in onDestroy to clear the bound view fields, so onDestroy
     * relies on onCreateView having run.
     */
    private Unbinder unbinder;
    /**
     * Only the latest adapter is kept; its click listener indexes the data list of the response
     * that built it.
     */
    private TaskListAdapter taskListAdapter;

    public static GenerTaskFragment newInstance() {
        return new GenerTaskFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the container's layout params are not applied here; the
        // returned view is attached by the fragment machinery.
        View inflate = inflater.inflate(R.layout.fragment_genertask, null);
        // Binding must come before initView, because initView uses taskList straight away.
        unbinder = ButterKnife.bind(this, inflate);
        initView(inflate);
        return inflate;
    }



    /**
     * Loads the whole task list for the current user. Each successful response replaces the
     * adapter rather than updating it. onError only ends the refresh, so a failed load leaves the
     * earlier list in place. Views are unbound once the page is destroyed, so a late answer is
     * dropped.
     */
    private void getDatas() {
        // The user id is read from the app-wide user info on each call, so a change of user is
        // picked up on the next load.
        HttpKit.ApiService.apiTaskList(ApplicationUtils.getApp().getUserInfo().getId(),new HttpKit.ResponseCallback<ModTask>() {
            @Override
            public void onSuccess(final ModTask responseObject) {
                // The answer can arrive after the fragment has left its activity, when getActivity
                // would return null and the views are unbound.
                if (!isAdded()) {
                    return;
                }
                // The response's data list goes straight into the adapter; the click handler below
                // indexes that same list.
                taskListAdapter = new TaskListAdapter(getActivity(), R.layout.task_item, responseObject.getData());


                taskListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, View v, int position) {
                        // XRecyclerView counts its refresh header as position 0
                        ModTask.DataBean bean = responseObject.getData().get(position - 1);

                        // Shareable tasks come first whatever their open mode or strategy code:
                        // they go to ShareUtils.shareLink as a web link with the task name as
                        // title, its description and the app logo as thumbnail.
                        if (bean.isOutlineShare()) {
                            UMWeb web = new UMWeb(bean.getUrl());
                            web.setTitle(bean.getStrategyName());//标题
                            web.setDescription(bean.getDescription());//描述
                            UMImage thumb = new UMImage(getActivity(), R.drawable.logo);
                            web.setThumb(thumb);  //缩略图
                            ShareUtils.shareLink(web);

                        } else {
                            // Otherwise the outline open mode wins over the strategy code and
                            // opens the url in Html5Activity; the rest are matched by strategy
                            // code, and a task matching none of the checks does nothing on tap.
                            if (ContentValue.OUTLINE_STR.equals(bean.getOpenModelEnum())) {
                                Html5Activity.startActivityWithUrl(bean.getUrl(), getActivity());

                            } else if (ContentValue.INVITATION_CODE.equals(bean.getStrategyCode())) {
                                //邀请码

                                MyInvitationActivity.startActivity(getActivity(), MyInvitationActivity.class);


                            } else if (ContentValue.BIND_DEVICE.equals(bean.getStrategyCode())) {
                                //绑定设备
                                SelectDeviceBindActivity.startActivity(getActivity(), SelectDeviceBindActivity.class);


                            } else if (ContentValue.BING_THIRD_ACCOUNT.equals(bean.getStrategyCode())) {
                                //绑定第三方帐号
                                new WXSdk(getActivity()).login();
                            }
                        }
                    }


                });
                // Assigning the new adapter is what shows the fresh list; the previous adapter is
                // dropped.
                taskList.setAdapter(taskListAdapter);
                // Ends the pull-to-refresh indicator; a failed request ends it in onError.
                taskList.refreshComplete();
            }

            @Override
            public void onError(Request request, Exception e) {
                if (isAdded()) {
                    taskList.refreshComplete();
                }
            }
        },false);


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list whenever the user returns, for example after an
        // invitation or device-binding screen opened from a task tap.
        getDatas();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Lays tasks out two per row, with grid dividers drawn in the shared line colour.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        taskList.setLayoutManager(gridLayoutManager);
        taskList.addItemDecoration(new DividerGridItemDecoration(getActivity(), 1, R.color.colorline));
        // Pull-to-refresh reruns the same full load; load-more has no action, since each load
        // fetches the whole list.
        taskList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }

            @Override
            public void onLoadMore() {
            }
        });

    }
}
