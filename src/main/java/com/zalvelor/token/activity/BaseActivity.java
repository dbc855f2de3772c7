/*
 * Shared base for the app's screens: onCreate sets up the status bar before the window content
 * exists, creates the SVProgressHUD used by the success and error hints, and records the activity
 * as the app's current one. Subclasses call setContentView and then initView, which finds the
 * toolbar in that layout, routes its left and right clicks to overridable callbacks and pads it
 * below the status bar. The title setters only act once a toolbar has been found. Static helpers
 * start activities with optional extras, and the KProgressHUD helpers show and dismiss a loading
 * spinner.
 */
package com.zalvelor.token.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.zalvelor.token.R;
import com.zalvelor.token.customview.GBToolBar;
import com.zalvelor.token.utils.ApplicationUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

public class BaseActivity extends AppCompatActivity {
  private GBToolBar gbToolBar;
    private KProgressHUD mKProgressHUD;
    private SVProgressHUD svProgressHUD;
    /**
     * Starts the target screen with no extras.
     */
    public static void startActivity(Context ctx, Class clz){
        Intent intent=new Intent(ctx,clz);
        ctx.startActivity(intent);
    }
    /**
     * Extras go under the keys stringParams, boolParams and integerParams, which the started
     * screen reads back, as BindPhoneActivity does for boolParams; the Integer matches the
     * Serializable overload without unboxing, so a null is accepted.
     */
    public static void startActivity(Context ctx, Class clz, String stringParams, boolean boolParams, Integer integerParams){
        Intent intent=new Intent(ctx,clz);
        intent.putExtra("stringParams",stringParams);
        intent.putExtra("boolParams",boolParams);
        intent.putExtra("integerParams",integerParams);
        ctx.startActivity(intent);
    }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  public  int getResColor(int id){
        return ContextCompat.getColor(this,id);
    }

    /**
     * svProgressHUD is created in onCreate, so the hint methods need onCreate to have run.
     */
    public void showErrorHit(String msg){
      svProgressHUD.showErrorWithStatus(msg);
    }
    public void dismissHud(){
        // Only the HUD from the latest showDefaultHud call is dismissed, since each call replaces
        // the field.
        if(mKProgressHUD!=null){
            mKProgressHUD.dismiss();
        }
    }
    public void showLoadingHud(){
         showDefaultHud(true,getString(R.string.loading_str));
    }
    public void showDefaultHud(boolean cancellable, String message) {
        mKProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(message)
                .setCancellable(cancellable)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        mKProgressHUD.show();
    }

    public void showSuccessHit(String msg){
        svProgressHUD.showSuccessWithStatus(msg);
    }
    public void showErrorHit(){
       showErrorHit(getString(R.string.net_work_error));
    }
    public void showSuccessHit(){
        showSuccessHit(getString(R.string.exe_success));
    }


    public int statusColor(){
      return getResColor(R.color.colorPrimary);
    }
    public void setTransparentStatusBar(AppCompatActivity activity) {
        // On 5.0 and up the layout is drawn under the status bar, which takes statusColor(); on
        // 4.4 the translucent flag is ORed into the window attributes; older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(statusColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow()
                    .getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      // Runs before super.onCreate so the window flags are in place before any content is set.
      setTransparentStatusBar(this);
    super.onCreate(savedInstanceState);
      svProgressHUD=new SVProgressHUD(this);
      // Each screen that is created overwrites the app's current-activity reference.
      ApplicationUtils.getApp().setCurrentActivity(this);
  }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public GBToolBar getGbToolBar() {
        return gbToolBar;
    }

    /**
     * 根据手机的分辨率dp 转成 px(像素) */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 25 dp at density 1.5 gives 37.5
        // + 0.5 = 38 px.
        return (int) (dpValue * scale + 0.5f);
    }
    private static int getStatusBarHeight(Context context) {
        // The 25 dp estimate is kept if the reflective lookup of the platform's status_bar_height
        // dimension fails.
        int statusBarHeight = dip2px(context, 25);
        try {
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int statusBarHeightId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    private void initToolBar() {
        // Any exception here is swallowed, and a layout without R.id.toolbar leaves gbToolBar
        // null, so the toolbar features are simply absent.
        try {
            gbToolBar=findViewById(R.id.toolbar);
            if (gbToolBar!=null) {

                gbToolBar.setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLeftItemClick(v);
                    }
                });
                gbToolBar
                        .setRightClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRightItemClick(v);
                            }
                        });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //版本4.4至5.0 增加透明的状态栏，5.0起用statusColor()的颜色
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                    // Top padding equal to the status bar height keeps the toolbar's content below
                    // the status bar the layout is drawn under.
                    gbToolBar.setPadding(0, getStatusBarHeight(this), 0, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * init view
     */
    protected void initView() {
        // Call after setContentView, since the toolbar is looked up in the current layout.
        initToolBar();
    }

    /**
     * toolbar 左侧按钮点击回调，默认的点击动作是finish当前activity，可改写。
     *
     * @param view 视图
     */
    public void onLeftItemClick(View view) {
        finish();
    }



    /**
     * 右侧按钮监听的回调
     *
     * @param view 视图
     */
    public void onRightItemClick(View view) {

    }

    public void setLeftItemTitle(String title) {
        // Before initView, or when there is no toolbar, the title is dropped.
        if (gbToolBar!= null) {
            gbToolBar.setLeftTitle(title);
        }
    }

    public void setLeftItemTitle(int title) {
        if (gbToolBar != null) {
            gbToolBar.setLeftTitle(title);
        }
    }
    public void setRightItemTitle(String title) {
        if (gbToolBar != null) {
            gbToolBar.setRightTitle(title);
        }
    }
    public void setRightItemTitle(int title) {
        if (gbToolBar != null) {
            gbToolBar.setRightTitle(title);
        }
    }

}
