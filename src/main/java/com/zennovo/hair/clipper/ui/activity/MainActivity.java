/*
 * Builds the full-screen home menu. It scales the board to the screen, gives the three menu images
 * pressed states, and opens the clipper, shaver or stun gun screen on tap. On the first launch it
 * shows a policy panel with clickable terms and policy links and an accept button. Accepting hides
 * the panel, stores launch_first_time as false and notifies a MainPolicyListener. The launch
 * interstitial is offered only while that panel is not being shown, and a banner is always
 * requested into ll_ad.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennovo.hair.clipper.R;
import com.zennovo.hair.clipper.base.BaseActivity;
import com.zennovo.hair.clipper.utils.MyApp;
import com.google.android.gms.ads.AdSize;
import com.jaychang.st.ContextProvider;

import zennovo.ui.PolicyActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.ll_borard)
    public LinearLayout mLlBorard;
    @BindView(R.id.zii_gun)
    public ImageView mZiiGun;
    @BindView(R.id.zii_clipper)
    public ImageView mZiiClipper;
    @BindView(R.id.zii_shaver)
    public ImageView mZiiShaver;
    @BindView(R.id.ll_ad)
    public LinearLayout mLlAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //缩放
        View borard = mLlBorard;
        Tasks.measureView(borard);
        // The board is scaled to screen width, or fitted to 8/9 of the screen height if that is
        // taller. Example: 1080/540 = 2.0; a board 900px tall becomes 1800px, which is above
        // 1706.7 on a 1920px screen, so the scale becomes 1706.7/900 = 1.896.
        float scale = screenWidth * 1.0F / borard.getMeasuredWidth();
        float maxHeight = 0.8888889F * screenHeight;
        if (borard.getMeasuredHeight() * scale > maxHeight) {
            //底板高度超出,以高为准
            scale = maxHeight / borard.getMeasuredHeight();
        }
        Tasks.scaleView(borard,scale);
        //设置按钮样式

        mZiiClipper.setImageDrawable(
                Tasks.createPressedDrawable(context, R.drawable.ic_main_clipper, R.drawable.ic_main_clipper_p)
        );
        mZiiShaver.setImageDrawable(
                Tasks.createPressedDrawable(context, R.drawable.ic_main_shaver, R.drawable.ic_main_shaver_p)
        );
        mZiiGun.setImageDrawable(
                Tasks.createPressedDrawable(context, R.drawable.ic_main_stungun, R.drawable.ic_main_stungun_p)
        );
        // 初始化
        PolicyActivity.AcceptListener listener = new MainPolicyListener(this);
        // If the layout has no policy container, mayShowLaunchAd stays true and the interstitial
        // may show.
        LinearLayout llParent = findViewById(PolicyIds.allPolicy);
        boolean mayShowLaunchAd = true;
        // 是否开启协议页面
        if (llParent != null) {
            llParent.setVisibility(View.VISIBLE);
            // With nothing stored the default is true, so a fresh install sees the panel until
            // accept is tapped.
            boolean isFirstTime = PreferenceUtils.getLibBoolean(this, "launch_first_time", true);
            // 不是第一次
            if (!isFirstTime) {
                llParent.setVisibility(View.GONE);
            } else {
                // 创建简单的协议页面
                TextView tvMessage = findViewById(PolicyIds.messageText);
                String textTerms = getString(PolicyStrings.policy_terms);
                String textPolicy = getString(PolicyStrings.policy_policy);
                String textMessage = getString(PolicyStrings.policy_message, textTerms, textPolicy);
                // The terms words and then the policy words are each selected, given the line
                // color and made clickable, so tapping one goes to onTermsClick and the other to
                // onPolicyClick.
                LinkText span = new LinkText(ContextProvider.a, textMessage);
                span.select(textTerms);
                span.setColorRes(PolicyColors.color_tv_line);
                span.color = ContextCompat.getColor(span.context, PolicyColors.color_tv_line);
                span.applyColor();
                span.makeClickable(tvMessage, this::onTermsClick);
                span.select(textPolicy);
                span.setColorRes(PolicyColors.color_tv_line);
                span.color = ContextCompat.getColor(span.context, PolicyColors.color_tv_line);
                span.applyColor();
                span.makeClickable(tvMessage, this::onPolicyClick);
                tvMessage.setText(span);
                // 同意按钮
                TextView tvAccept = findViewById(PolicyIds.acceptText);
                tvAccept.setOnTouchListener(new PressTouchListener());
                tvAccept.setOnClickListener((View v) ->
                        onAcceptClick(llParent, listener, v)
                );
                // Keeps the interstitial from being offered over the policy panel during this
                // first launch.
                mayShowLaunchAd = false;
            }
        }

        // 展示万能插屏广告
        if (mayShowLaunchAd && InterstitialAds.getInstance().isReady(this, AppConstants.POPUP_AD)) {
            InterstitialAds.getInstance().show(MainActivity.this, AppConstants.POPUP_AD, null);
        }

        // 底部广告
        final LinearLayout llAd = findViewById(R.id.ll_ad);
        // The container has the same id as mLlAd. AdSize.MEDIUM_RECTANGLE is the 300x250 dp banner
        // size.
        AdmobAds.loadBanner(MainActivity.this, llAd, AppConstants.BANNER_1, AdSize.MEDIUM_RECTANGLE, new MainBannerListener(this, llAd));

    }

    @OnClick({R.id.zii_clipper, R.id.zii_shaver, R.id.zii_gun})
    public void onViewClicked(View view) {
        // intent stays null for any id outside the three cases, so nothing is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.zii_clipper://理发器
                //音效
                MyApp.instance.playSound(MyApp.instance.popSoundId, false);
                intent = new Intent(this, HairClipperActivity.class);
                break;
            case R.id.zii_shaver://电动剃须刀
                //音效
                MyApp.instance.playSound(MyApp.instance.popSoundId, false);
                //跳转剃须刀界面
                intent = new Intent(this, ElectricShaverActivity.class);
                break;
            case R.id.zii_gun://电棍
                //音效
                MyApp.instance.playSound(MyApp.instance.popSoundId, false);
                //跳转电棍界面
                intent = new Intent(this, StunGunActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The span callback's text, type and data are unused; each link opens its own fixed URL
     * resource.
     */
    public void onTermsClick(String text, int type, Object data) {
        openPage(PolicyStrings.policy_terms_url);
    }

    public void onPolicyClick(String text, int type, Object data) {
        openPage(PolicyStrings.policy_policy_url);
    }

    /** Opens the page whose address the string resource holds. */
    public void openPage(int urlRes) {
        // ACTION_VIEW lets the system choose an app for the parsed address held in the string
        // resource.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes))));
    }

    /** Hides the policy panel, remembers the accept for later launches and tells the listener. */
    public void onAcceptClick(LinearLayout llParent, PolicyActivity.AcceptListener listener, View v) {
        llParent.setVisibility(View.GONE);
        PreferenceUtils.saveLibBoolean(this, "launch_first_time", false);
        listener.onAccept();
    }

    //设置初始化弹出
    public static List<AdSlot> adUnits = Arrays.asList(AppConstants.POPUP_AD, AppConstants.GUIDE_POPUP_AD);
    
    /**
     * Collections.emptyList is immutable, so the list can only be changed by assigning a new list
     * to this field.
     */
    public static List<Class> excludedActivities = Collections.emptyList();
}
