/*
 * Shows one product's details and places an order for it, paid in RMB through WeChat or in tokens.
 * initView configures the WebView, reads the product from the intent, then fetches the wallet and,
 * after that succeeds, the full product. onProductInfoSuccess then fills the screen and wires the
 * click handlers. Buying needs an address in localAddress, which is updated by address-change
 * events. createOrder builds the request and total, then calls createdOrder, either directly or
 * after the token dialog. onOrderCreated then starts WeChat payment or reports success.
 */
package com.zalvelor.token.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.zalvelor.token.ContentValue;
import com.zalvelor.token.MessageEvent;
import com.zalvelor.token.MyApplication;
import com.zalvelor.token.R;
import com.zalvelor.token.StaticValueEnum;
import com.zalvelor.token.customview.BaseDialog;
import com.zalvelor.token.customview.TokenPayDialog;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.http.RequestParams;
import com.zalvelor.token.model.LocalModAddress;
import com.zalvelor.token.model.ModOrder;
import com.zalvelor.token.model.ModProductInfo;
import com.zalvelor.token.model.ModWallet;
import com.zalvelor.token.model.ModeProduct;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.ImageUtils;
import com.zalvelor.token.utils.UserUtils;
import com.zalvelor.token.utils.WXSdk;

import java.math.BigDecimal;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductInfoActivity extends BaseActivity {

    @BindView(R.id.productAddress)
    TextView productAddress;
    @BindView(R.id.productAddressLayout)
    LinearLayout productAddressLayout;
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.productPriceBottom)
    TextView productPriceBottom;
    @BindView(R.id.prodIntroduceWebView)
    WebView prodIntroduceWebView;
    @BindView(R.id.productTitle)
    TextView productTitle;
    @BindView(R.id.productDes)
    TextView productDes;
    @BindView(R.id.productXiaoliang)
    TextView productXiaoliang;
    @BindView(R.id.productPayLinearLayout)
    LinearLayout productPayLinearLayout;
    @BindView(R.id.productBuyButton)
    Button productBuyButton;
    @BindView(R.id.weixinPay)
    LinearLayout productWeixinPay;
    @BindView(R.id.tokenPay)
    LinearLayout productTokenPay;
    @BindView(R.id.weixinpayImage)
    ImageView weixinpayImage;
    @BindView(R.id.tonkenPayImage)
    ImageView tokenPayImage;

    /**
     * Starts as the intent's product and is replaced by the server's copy once product info loads.
     * The order's id, prices and freight all come from it.
     */
    private ModeProduct productsBean;

    /**
     * The buy button refuses to go on while this is null, and shows a toast instead.
     */
    private LocalModAddress localAddress;

    private WXSdk wxPaySDK;
    /**
     * currentPayType and isTokenPay are brought into step by selectPay. createOrder reads the
     * first for pricing and the second to choose the payment path.
     */
    private String currentPayType = ContentValue.RMB_STR;

    private boolean isTokenPay;
    /**
     * Set before the product request starts, so it is non-null by the time the buy button is wired
     * up.
     */
    private ModWallet wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when this screen returns from SetPayPassword or AddAddressActivity,
        // so the member info update is requested again then.
        UserUtils.updateMemberInfoWithServer();
    }

    /**
     * Delivered on the main thread, as the TextView update needs. Only address changes are
     * handled, and other event ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getId()) {
            case MessageEvent.EVENT_ADDRESS_CHANGE:
                setAddress2Text((LocalModAddress) event.getUserinfo());
                break;

            default:
                break;
        }
    }

    private void setAddress2Text(LocalModAddress address) {
        // The display joins the two address parts with a space, while createOrder joins them with
        // none.
        productAddress.setText(address.getAddress() + " " + address.getCustomAddress());
        localAddress = address;
    }

    private void onProductInfoSuccess() {
        // Overwrites any address set earlier by an event with the cached one, which may be null.
        // In that case no text is set.
        localAddress = (LocalModAddress) ACache.get(ApplicationUtils.getApp()).getAsObject(MyApplication.LOCAL_CURRENT_SELECT_ADDRESS);
        if (localAddress != null) {
            setAddress2Text(localAddress);
        }
        // Created here, so WeChat payment can only start after product info has loaded. The buy
        // button that leads to it is wired in this same method.
        wxPaySDK = new WXSdk(this);
        getGbToolBar().setLeftTitle(getString(R.string.xiangqing));
        ImageUtils.displayWithGlide(this, productsBean.getThumbnail(), productImage);

        isTokenPay = false;
        // A moneyType other than TOKEN_STR or RMB_STR leaves both price labels unset and falls
        // back to the RMB selection.
        if (ContentValue.TOKEN_STR.equals(productsBean.getMoneyTypeEnum())) {
            productPrice.setText(productsBean.getToken() + " " + ContentValue.AITH);
            productPriceBottom.setText("价格：" + productsBean.getToken() + " " + ContentValue.AITH);
            isTokenPay = true;
        } else if (ContentValue.RMB_STR.equals(productsBean.getMoneyTypeEnum())) {
            productPrice.setText(productsBean.getPrice() + " " + ContentValue.RMB_CNY);
            productPriceBottom.setText("价格：" + productsBean.getPrice() + " " + ContentValue.RMB_CNY);
            isTokenPay = false;
        }
        selectPay(isTokenPay);

        productTitle.setText(productsBean.getName());
        productDes.setText(productsBean.getSlogan());
        // The HTML introduction is loaded as inline content, under the WebView settings applied in
        // initView.
        prodIntroduceWebView.loadData(productsBean.getIntroduce(), "text/html", "utf-8");
        productXiaoliang.setText(productsBean.getSaleCount() + getString(R.string.renfukuan));

        productBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (localAddress != null) {
                    BaseDialog.showCounterDialog(ProductInfoActivity.this, new BaseDialog.OnCounterFinishListener() {
                        @Override
                        public void onFinish(int count) {
                            // A count of zero or less from the counter dialog places no order.
                            if (count > 0) {
                                createOrder(count);
                            }
                        }
                    });
                } else
                    ToastUtils.showShort(R.string.sel_address);
            }
        });

        productAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAddressActivity.startActivity(ProductInfoActivity.this, AddAddressActivity.class);
            }
        });

        productWeixinPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPay(false);
            }
        });

        productTokenPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPay(true);
            }
        });

    }

    private void selectPay(boolean isTokenPay) {
        if (isTokenPay) {
            weixinpayImage.setBackgroundResource(R.drawable.ic_select_box_bg_unsel);
            tokenPayImage.setBackgroundResource(R.drawable.ic_select_box_bg_sel);
            currentPayType = ContentValue.TOKEN_STR;
            this.isTokenPay = true;
            // Only the chosen method's row stays visible, and the other is set to GONE.
            productWeixinPay.setVisibility(View.GONE);
            productTokenPay.setVisibility(View.VISIBLE);
        } else {
            weixinpayImage.setBackgroundResource(R.drawable.ic_select_box_bg_sel);
            tokenPayImage.setBackgroundResource(R.drawable.ic_select_box_bg_unsel);
            currentPayType = ContentValue.RMB_STR;
            this.isTokenPay = false;
            productWeixinPay.setVisibility(View.VISIBLE);
            productTokenPay.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // The app's private "database" directory, used below as the geolocation database path.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE)
                .getPath();
        WebSettings webViewSettings = prodIntroduceWebView.getSettings();
        webViewSettings.setAllowContentAccess(true);
        webViewSettings.setAllowFileAccess(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setDatabaseEnabled(true);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewSettings.setDefaultTextEncodingName("utf-8");
        webViewSettings.setLoadWithOverviewMode(true);
        webViewSettings.setGeolocationEnabled(true);
        webViewSettings.setGeolocationDatabasePath(dir);
        webViewSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        prodIntroduceWebView.setHorizontalScrollBarEnabled(false);
        prodIntroduceWebView.setVerticalScrollBarEnabled(false);

        // The key must match the one in startActivityWithProductMod. With no product, the screen
        // stays unfilled and no request is made.
        productsBean = (ModeProduct) getIntent().getSerializableExtra("ProductsBean");
        if (productsBean == null) {
            ToastUtils.showShort(R.string.none_error);
            return;
        }
        // The wallet is fetched first, and the product request is nested inside its success. This
        // way wallet is set before onProductInfoSuccess wires the buy button. A wallet error stops
        // the chain, and the screen stays unfilled.
        HttpKit.ApiService.apiMyWallet(ApplicationUtils.getApp().getUserInfo().getId(), new HttpKit.ResponseCallback<ModWallet>() {
            @Override
            public void onSuccess(ModWallet responseObject) {
                wallet = responseObject;
                HttpKit.ApiService.apiGetProductInfo(String.valueOf(productsBean.getId()), new HttpKit.ResponseCallback<ModProductInfo>() {
                    @Override
                    public void onSuccess(ModProductInfo responseObject) {
                        if (responseObject.getData() != null) {
                            // The server's product replaces the intent's copy. Null data leaves
                            // the screen unfilled.
                            productsBean = responseObject.getData();
                            onProductInfoSuccess();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                }, false);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        }, true);
    }

    /**
     * 创建商品订单
     */
    private void createOrder(int count) {
        RequestParams params = new RequestParams();
        // The fields use indexed names for a single product entry, products[0]. The address parts
        // are joined here without a separator.
        params.put("address.address", localAddress.getAddress() + localAddress.getCustomAddress());
        params.put("address.name", localAddress.getName());
        params.put("address.phone", localAddress.getPhone());
        params.put("moneyType", currentPayType);
        params.put("products[0].productId", String.valueOf(productsBean.getId()));
        params.put("products[0].quantity", String.valueOf(count));

        // The total is the unit price times the count, plus freight in the chosen currency. For
        // example, price 12.50, count 3 and freight 5 give 12.50 × 3 = 37.50, plus 5 = 42.50, held
        // as the double 42.5.
        double orderPrice;
        if (ContentValue.RMB_STR.equals(currentPayType)) {
            orderPrice = new BigDecimal(productsBean.getPrice()).multiply(BigDecimal.valueOf(count)).add(new BigDecimal(productsBean.getRmbFreight())).doubleValue();
            params.put("products[0].price", productsBean.getPrice());
            params.put("products[0].token", "0");
        } else {
            // Token orders send the RMB price as 0, and RMB orders send the token amount as 0, so
            // only one currency carries a value.
            params.put("products[0].price", "0");
            params.put("products[0].token", productsBean.getToken());
            orderPrice = new BigDecimal(productsBean.getToken()).multiply(BigDecimal.valueOf(count)).add(new BigDecimal(productsBean.getTokenFreight())).doubleValue();
            // For a real-name authenticated user whose token balance is below the total, the order
            // stops here with a toast.
            if (ApplicationUtils.getApp().getUserInfo().isRealNameAuth() && wallet.getData().getWallet().getToken() < orderPrice) {
                ToastUtils.showShort(R.string.none_price);
                return;
            }
        }
        // Going back through a double drops trailing zeros, so 42.50 is sent as the string 42.5.
        String orderMoney = BigDecimal.valueOf(orderPrice).toString();
        params.put("orderMoney", orderMoney);
        params.put("remark", "");
        // Sending needs both real-name authentication and a pay password; otherwise SetPayPassword
        // opens and nothing is sent. Token orders pass through the pay dialog first, while RMB
        // orders are created at once.
        if (ApplicationUtils.getApp().getUserInfo().isRealNameAuth() && ApplicationUtils.getApp().getUserInfo().isPayPwd()) {
            if (isTokenPay)
                tokenPay(orderMoney, params);
            else
                createdOrder(params);
        } else {
            SetPayPassword.startActivity(this, SetPayPassword.class, "设置密码", false, 0);
        }
    }

    private void createdOrder(RequestParams params) {
        HttpKit.ApiService.apiGetShopCreateOrder(params, new HttpKit.ResponseCallback<ModOrder>() {
            @Override
            public void onSuccess(ModOrder responseObject) {
                onOrderCreated(responseObject);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        }, false);
    }

    private void onOrderCreated(ModOrder responseObject) {
        // A not-set-password code from the server also opens SetPayPassword. A response that is
        // neither that code nor successful with data is dropped without a message.
        if (StaticValueEnum.NOT_SET_PAYPASSWORD.getValue().equals(responseObject.getCode()))
            SetPayPassword.startActivity(this, SetPayPassword.class);
        else if (responseObject.getData() != null && responseObject.isSuccess()) {
            // The order number is stored in the application's instance params under
            // LOCAL_CURRENT_PAY_ORDER_NO before any payment starts.
            ApplicationUtils.getApp().getInstanceParams().put(MyApplication.LOCAL_CURRENT_PAY_ORDER_NO, responseObject.getData().getOrderNo());
            // RMB orders hand the server's unified-order data to WeChat. Token orders already went
            // through the dialog step, so only a toast follows.
            if (!isTokenPay)
                wxPaySDK.pay(responseObject.getData().getWxPayUnified());
            else
                ToastUtils.showShort(R.string.pay_success);
        }
    }

    /**
     * 代币支付
     */
    private void tokenPay(String orderPrice, RequestParams shopParams) {
        // The dialog shows the total and the wallet's token balance. The order is created with the
        // params from createOrder only once the dialog reports onPayFinish.
        TokenPayDialog.showTokenPayDialog(orderPrice, wallet.getData().getWallet().getToken() + "", null, this, new TokenPayDialog.OnPayListener() {
            @Override
            public void onPayFinish() {
                createdOrder(shopParams);
            }
        });
    }


    /**
     * Puts the product in a serializable extra under the key that initView reads back.
     */
    public static void startActivityWithProductMod(Context context, ModeProduct productsBean) {
        Intent intent = new Intent(context, ProductInfoActivity.class);
        intent.putExtra("ProductsBean", productsBean);
        context.startActivity(intent);
    }
}
