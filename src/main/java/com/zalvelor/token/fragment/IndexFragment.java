/*
 * Builds the home page: a rotating banner, a notice line, the member's token totals, recommended
 * products, a footer ad, today's step, distance, calorie and heart-rate figures, and entry points
 * to ranking, platform data, help and device binding. initView starts device handling through
 * DeviceUtils and the two network loads in getIndexData. The main index response flows into
 * setDatas, which fills each section and wires click handlers that read back from that same
 * response. Live device readings arrive as EventBus MessageEvents on the main thread and overwrite
 * the sport figures shown from the server. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, and the banner turns only between onResume and onPause.
 */
package com.zalvelor.token.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.zalvelor.token.ContentValue;
import com.zalvelor.token.MessageEvent;
import com.zalvelor.token.R;
import com.zalvelor.token.activity.Html5Activity;
import com.zalvelor.token.activity.PingtaishujuActivity;
import com.zalvelor.token.activity.ProductInfoActivity;
import com.zalvelor.token.activity.RankActivity;
import com.zalvelor.token.activity.SelectDeviceBindActivity;
import com.zalvelor.token.adapter.NetWorkImageHolderView;
import com.zalvelor.token.customview.ProductView;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.IndexSportData;
import com.zalvelor.token.model.ModIndex;
import com.zalvelor.token.model.ModeProduct;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.DateUtils;
import com.zalvelor.token.utils.DeviceUtils;
import com.zalvelor.token.utils.ImageUtils;
import com.zalvelor.token.utils.NumberUtils;
import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.PedometerHeartRateData;
import com.lifesense.ble.bean.constant.PacketProfile;

import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页fragment
 */
public class IndexFragment extends BaseFragment {


    /**
     * Shows the header ads; its pages and click handling are set by setDatas.
     */
    @BindView(R.id.bannerPager)
    public ConvenientBanner bannerPager;
    @BindView(R.id.notice)
    public TextView noticeView;
    @BindView(R.id.totalToken)
    public TextView totalToken;
    @BindView(R.id.tokenToday)
    public TextView tokenToday;
    @BindView(R.id.tokenTodayCount)
    public TextView tokenTodayCount;
    @BindView(R.id.historyToken)
    public TextView historyToken;
    @BindView(R.id.historyTokenCount)
    public TextView historyTokenCount;
    /**
     * Cleared and refilled with one ProductView per product each time setDatas runs.
     */
    @BindView(R.id.productLayout)
    public LinearLayout productLayout;
    /**
     * Visible only when the response has a footer ad, and then it shows and links the first one.
     */
    @BindView(R.id.bottomAd)
    public ImageView bottomAd;
    @BindView(R.id.paihangLayout)
    public LinearLayout paihangLayout;
    @BindView(R.id.pingtaiLayout)
    public LinearLayout pingtaiLayout;
    @BindView(R.id.jidiLayout)
    public LinearLayout jidiLayout;
    /**
     * Shown only when the index response carries at least one notice.
     */
    @BindView(R.id.noticeLayout)
    public RelativeLayout noticeLayout;
    @BindView(R.id.huodongMoreText)
    public TextView huodongMoreText;
    @BindView(R.id.tvXiaohao)
    public TextView tvXiaohao;
    /**
     * Step count; filled first from the server, then replaced by walk plus run steps when the
     * device reports.
     */
    @BindView(R.id.tvBushu)
    public TextView tvBushu;

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    /**
     * Set in onCreateView and released in onDestroy after the EventBus unregister.
     */
    private Unbinder unbinder;
    @BindView(R.id.deviceLayout)
    public LinearLayout deviceLayout;
    /**
     * Distance; the device path writes kilometres to one decimal, while the server path writes its
     * distance text as given.
     */
    @BindView(R.id.tvGongli)
    TextView tvGongli;
    @BindView(R.id.tvHeart)
    TextView tvHeart;
    /**
     * Device name and time are filled only from device-info events, never from the server
     * responses.
     */
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.deviceTime)
    TextView deviceTime;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate; without it the bus would keep calling this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events are delivered even while the page is
        // paused or off screen.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_index, null);
        // Binding must come before initView, which sets listeners on the bound views and starts
        // the loads that fill them.
        unbinder = ButterKnife.bind(this, inflate);
        initView(inflate);


        return inflate;
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        bannerPager.startTurning();

    }


    /**
     * Fires two independent requests whose answers may return in either order. The sport summary,
     * keyed by the user-info id as a string, fills the four sport figures, and the index data,
     * keyed by the login-data id, goes through setDatas. Errors from either are ignored, so the
     * views keep their current text.
     */
    private void getIndexData() {
        HttpKit.ApiService.apiGetIndexSportData(ApplicationUtils.getApp().getUserInfo().getId() + "", new HttpKit.ResponseCallback<IndexSportData>() {
            @Override
            public void onSuccess(IndexSportData responseObject) {
                // Views are unbound once the page is destroyed, so a late answer is dropped.
                if (responseObject.getData() != null && isAdded()) {
                    tvGongli.setText(responseObject.getData().getDistance());
                    tvBushu.setText(responseObject.getData().getStep() + "");
                    tvXiaohao.setText(responseObject.getData().getHeat());
                    // Step and heart-rate numbers become text by appending an empty string;
                    // distance and heat are set as given.
                    tvHeart.setText(responseObject.getData().getHeartRate().getRate() + "");

                }


            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
        HttpKit.ApiService.getIndexData(ApplicationUtils.getApp().getLoginData().getId(), new HttpKit.ResponseCallback<ModIndex>() {
            @Override
            public void onSuccess(final ModIndex responseObject) {
                // setDatas runs only with data present and while the fragment is attached.
                if (responseObject.getData() != null && isAdded()) {

                    setDatas(responseObject);

                }

            }
            @Override
            public void onError(Request request, Exception e) {

            }

        },true);
    }

    /**
     * Dispatches on the event id. A device-info change fills the device name and a formatted
     * discovery time, a heart-rate packet shows its first reading, and a daily-measurement packet
     * fills steps, distance and calories. Each payload is cast to the type matching its id, so a
     * poster must attach that type. Any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getId() == MessageEvent.EVENT_DEVICE_INFO_CHANGE) {
            LsDeviceInfo lsDeviceInfo = (LsDeviceInfo) event.getUserinfo();
            deviceName.setText(lsDeviceInfo.getDeviceName());
            String discoveryTime = lsDeviceInfo.getDiscoveryTime();
            String strTime = DateUtils.convertTimeToFormat(discoveryTime);
            deviceTime.setText(strTime);

        } else if (event.getId() == PacketProfile.HEART_RATE_DATA.getCommndValue()) {//心率

            PedometerHeartRateData heartRateData = (PedometerHeartRateData) event.getUserinfo();
            // Shows element 0 of the heart-rate list, so the list must hold at least one reading.
            tvHeart.setText(String.valueOf(heartRateData.getHeartRates().get(0)));
        } else if (event.getId() == PacketProfile.DAILY_MEASUREMENT_DATA.getCommndValue()) {
            PedometerData pddata = (PedometerData) event.getUserinfo();

            int distance = pddata.getDistance();
            double cal = pddata.getCalories();
            // Divides the device distance by 1000 to one decimal place through NumberUtils; for
            // example, 2500 gives 2.5.
            double dis = NumberUtils.div(distance, 1000.0, 1);
            // Steps shown are walk plus run steps; for example, 3000 walking and 500 running shows
            // 3500.
            String bushu = String.valueOf(pddata.getWalkSteps() + pddata.getRunSteps());
            tvBushu.setText(bushu);
            String gongli = String.valueOf(dis);
            tvGongli.setText(gongli);
            // String.format uses the default locale, so the decimal separator may differ; 123.456
            // shows as 123.5.
            tvXiaohao.setText(String.format("%.1f", cal));

        }
    }

    @Override
    public void initView(View view) {
        // Stops any running LsBleManager search before the two DeviceUtils calls that follow.
        LsBleManager.getInstance().stopSearch();//停止搜索
        DeviceUtils.contactWithMacAddress();
        DeviceUtils.getLastDeviceDataWithLocal();


        huodongMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches the host to tab index 2, which relies on getMainActivity returning the
                // hosting main activity.
                getMainActivity().setCurrentTabItem(2);
            }
        });
        paihangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankActivity.startActivity(getContext(), RankActivity.class);

            }
        });
        pingtaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PingtaishujuActivity.startActivity(getContext(), PingtaishujuActivity.class);
            }
        });
        jidiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed help page in Html5Activity.
                Html5Activity.startActivityWithUrl("http://api.sports.example/help/base", getContext());
            }
        });


        // Loaded here and not in onResume, so the page data is fetched once per view creation, not
        // on each return to the page.
        getIndexData();
        deviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDeviceBindActivity.startActivity(getActivity(), SelectDeviceBindActivity.class);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        bannerPager.stopTurning();

    }

    /**
     * Fills each server-driven section from one index response; click handlers keep a reference to
     * that response, so later taps use the data of the load that set them.
     */
    private void setDatas(final ModIndex responseObject) {
        /*判断data是否为空**/
        if (responseObject.getData() == null) {
            ToastUtils.showShort(R.string.index_none_data);
            return;
        }
        List<ModIndex.DataBean.NoticesBean> datas = responseObject.getData().getNotices();

        if (datas != null && datas.size() > 0) {
            noticeLayout.setVisibility(View.VISIBLE);

            // Only the first notice is shown.
            final ModIndex.DataBean.NoticesBean noticesBean = datas.get(0);

            noticeView.setText(noticesBean.getTitle());

            // Only an outline-mode notice gets a click listener, and that listener opens the
            // notice url.
            if (ContentValue.OUTLINE_STR.equals(noticesBean.getOpenModelEnum())) {
                noticeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Html5Activity.startActivityWithUrl(noticesBean.getUrl(), getContext());
                    }
                });
            }
        } else {
            noticeLayout.setVisibility(View.GONE);
        }

        // Each load resets the banner with one page per header ad, using NetWorkImageHolderView
        // and the banner item layout.
        bannerPager.setPages(new CBViewHolderCreator() {
            @Override
            public NetWorkImageHolderView createHolder(View itemView) {
                return new NetWorkImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_image_item;
            }
        }, responseObject.getData().getIndexHeaderAd())
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The url and open mode are read from the same header-ad list, by the
                        // banner's position.
                        String url = responseObject.getData().getIndexHeaderAd().get(position).getUrl();
                        String openEnum = responseObject.getData().getIndexHeaderAd().get(position).getOpenModelEnum();
                        if (ContentValue.OUTLINE_STR.equals(openEnum)) {

                            Html5Activity.startActivityWithUrl(url, getContext());
                        } else if (ContentValue.INLINE.equals(openEnum)) {
                            if (!TextUtils.isEmpty(url)) {
                                // product id is the value after the last '=' in the url
                                String productStr = url.substring(url.lastIndexOf("=") + 1, url.length());
                                ModeProduct modeProduct = new ModeProduct();
                                // Only the id is set on the product. For "...?id=42" this gives
                                // 42. If the url has no '=', lastIndexOf returns -1 and the whole
                                // url is parsed. Integer.parseInt throws when the text is not a
                                // whole number.
                                modeProduct.setId(Integer.parseInt(productStr));

                                ProductInfoActivity.startActivityWithProductMod(getActivity(), modeProduct);
                            }

                        }


                    }
                });


        //设置一下个人信息
        String tokentotal = responseObject.getData().getMember().getToken() + " " + ContentValue.AITH;
        // Token amounts get a space and the ContentValue.AITH unit appended, and counts get the 条
        // suffix; for example, a count of 3 shows as "3条".
        String tokenday = responseObject.getData().getMember().getTokenToday() + " " + ContentValue.AITH;
        String tokendayCount = responseObject.getData().getMember().getCountToday() + "条";
        String tokenhistory = responseObject.getData().getMember().getTokenHistory() + " " + ContentValue.AITH;
        String tokenhistoryCount = responseObject.getData().getMember().getCountHistory() + "条";
        totalToken.setText(tokentotal);
        tokenToday.setText(tokenday);
        tokenTodayCount.setText(tokendayCount);
        historyToken.setText(tokenhistory);
        historyTokenCount.setText(tokenhistoryCount);

        //设置推荐商品
        productLayout.removeAllViews();
        // One ProductView per product, in response order.
        for (int i = 0; i < responseObject.getData().getProducts().size(); i++) {
            ModeProduct productsBean = responseObject.getData().getProducts().get(i);
            ProductView productView = (ProductView) View.inflate(getContext(), R.layout.product_item, null);
            // Appends the sale-count suffix string to the product's sale count on the response
            // object itself, before the view reads it.
            productsBean.setSaleCount(productsBean.getSaleCount() + getActivity().getString(R.string.renfukuan));
            productView.setModeProduct(productsBean);
            productLayout.addView(productView);

        }

        //底部广告图
        if (responseObject.getData().getIndexFooterAd().size() > 0) {
            bottomAd.setVisibility(View.VISIBLE);
            // Only the first footer ad is used, for both the image and the click target.
            ImageUtils.displayWithGlide(getContext(), responseObject.getData().getIndexFooterAd().get(0).getMediaUrl(), bottomAd);
            bottomAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Html5Activity.startActivityWithUrl(responseObject.getData().getIndexFooterAd().get(0).getUrl(), getContext());

                }
            });

        } else {
            bottomAd.setVisibility(View.GONE);
        }
    }


}
