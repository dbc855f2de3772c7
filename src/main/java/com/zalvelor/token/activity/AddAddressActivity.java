/*
 * Edits an address made of a name, a phone number, a region chosen in a city picker and a
 * free-text detail line, prefilled from any LocalModAddress cached under
 * LOCAL_CURRENT_SELECT_ADDRESS. initView starts the picker's initialisation on a background
 * thread, and the area click waits for that thread before it configures and shows the picker,
 * whose selection is written into the area text. The save button checks the fields in order,
 * stores the new address in the app's instance params and in ACache under the same key, posts an
 * EVENT_ADDRESS_CHANGE MessageEvent carrying it, and then closes the screen.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.zalvelor.token.MessageEvent;
import com.zalvelor.token.MyApplication;
import com.zalvelor.token.R;
import com.zalvelor.token.model.LocalModAddress;
import com.zalvelor.token.utils.ACache;
import com.zalvelor.token.utils.AccountValidatorUtil;
import com.zalvelor.token.utils.ApplicationUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import org.greenrobot.eventbus.EventBus;

 public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.addressName)
    EditText addressName;

    @BindView(R.id.addressPhone)
    EditText addressPhone;


    @BindView(R.id.addressArea)
    TextView addressArea;

    @BindView(R.id.addressButton)
    Button addressButton;


    @BindView(R.id.addressXiangxi)
    EditText addressXiangxi;

    /**
     * Created along with the activity, but usable only after init has run on the pickerInit
     * thread.
     */
    private CityPickerView mPicker=new CityPickerView();
    private Thread pickerInit;
    /**
     * Rebuilt on every picker selection, so it only ever holds the latest province, city and
     * district.
     */
    private StringBuffer addressBuffer=new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; these checks avoid calling getWindowToken on a null focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Picker initialisation runs on its own thread, so initView returns without waiting for
        // it; the area click waits for it to end.
        pickerInit=new Thread(new Runnable() {
            @Override
            public void run() {
                mPicker.init(AddAddressActivity.this);
            }
        });
        pickerInit.start();
        setLeftItemTitle(getString(R.string.add_address));
        //获取修改数据
        LocalModAddress localAddress=(LocalModAddress) ACache.get(ApplicationUtils.getApp()).getAsObject(MyApplication.LOCAL_CURRENT_SELECT_ADDRESS);
        // With no cached address the fields stay empty, and a save click stops at the phone check.
        if(localAddress!=null){
            addressName.setText(localAddress.getName());
            addressXiangxi.setText(localAddress.getCustomAddress());
            addressPhone.setText(localAddress.getPhone());
              addressArea.setText(localAddress.getAddress());
        }
        // One event object is made per initView call and reused by every save click; its user info
        // is replaced each time.
        MessageEvent messageEvent=new MessageEvent();
        messageEvent.setId(MessageEvent.EVENT_ADDRESS_CHANGE);
        addressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone= addressPhone.getText().toString();
                String name= addressName.getText().toString();
                String customAddress=addressXiangxi.getText().toString();
                // Checks run in the order phone, name, area, detail; the first one that fails
                // shows its toast and returns, so nothing is stored.
                if(!AccountValidatorUtil.isMobile(phone)){
                    ToastUtils.showShort(R.string.phone_error);
                  return;
                }
                // The name needs at least two characters: "A" is rejected and "Al" passes.
                if(TextUtils.isEmpty(name)||name.length()==1){
                    ToastUtils.showShort(R.string.name_err);
                   return;
                }
                // The area text is empty until the picker returns a selection or a cached address
                // has filled it.
                if(AddAddressActivity.this.addressArea.getText().length()==0){
                    ToastUtils.showShort(R.string.sel_address);
                    return;
                }
                // The detail line needs at least five characters: "abcd" is rejected and "abcde"
                // passes.
                if(TextUtils.isEmpty(customAddress)||customAddress.length()<5){
                    ToastUtils.showShort(R.string.custom_addr);
                    return;
                }
                LocalModAddress localModAddress=new LocalModAddress();
                localModAddress.setName(name);
                localModAddress.setAddress(AddAddressActivity.this.addressArea.getText().toString());
                localModAddress.setCustomAddress(customAddress);
                localModAddress.setPhone(phone);
                // The address is written to the in-memory params here and to ACache below under
                // the same key, and the event is posted before finish, so listeners receive it
                // while this screen is still open.
                ApplicationUtils.getApp().getInstanceParams().put(MyApplication.LOCAL_CURRENT_SELECT_ADDRESS,localModAddress);
                messageEvent.setUserinfo(localModAddress);
                EventBus.getDefault().post(messageEvent);
                ACache.get(ApplicationUtils.getApp()).put(MyApplication.LOCAL_CURRENT_SELECT_ADDRESS,localModAddress);
                finish();
            }
        });
        addressArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               hideKeyboard();
                try {
                    // Blocks this click until mPicker.init has returned; if the wait is
                    // interrupted, the trace is printed and the picker is shown anyway.
                    pickerInit.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A default CityConfig and a new listener are set on every click, replacing the
                // ones from earlier clicks.
                mPicker.setConfig(new CityConfig.Builder().build());
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Null parts are skipped and the rest are joined with no separator, each
                        // through its toString; with a null district the text is just the province
                        // followed by the city.
                        addressBuffer=new StringBuffer();
                        if(province!=null){
                            addressBuffer .append(province);
                        }
                        if(city!=null){
                            addressBuffer .append(city);
                        }
                        if(district!=null){
                            addressBuffer .append(district);
                        }
                        addressArea.setText(addressBuffer.toString());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                mPicker.showCityPicker();
            }
        });
    }
}
