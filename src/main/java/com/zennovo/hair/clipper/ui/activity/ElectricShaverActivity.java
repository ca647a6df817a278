/*
 * Runs a shaver screen. It opens with a guide overlay. Once the power image is switched on, the
 * phone vibrates without a break and plays one of two raw clips, chosen by the proximity sensor.
 * onCreate scales and fills in the guide and fetches the sensor, the vibrator and the pattern.
 * onResume registers for proximity readings, and onPause unregisters and stops vibration. The
 * selected state of mIvShaverSwitch is the on/off flag: onViewClicked toggles it, turnOnShaver
 * sets it, and onSensorChanged and onResume read it, while sensorCovered carries the last
 * proximity state into the choice of clip.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennovo.hair.clipper.R;
import com.zennovo.hair.clipper.base.BaseAudioActivity;
import com.zennovo.hair.clipper.utils.MyApp;

public class ElectricShaverActivity extends BaseAudioActivity implements SensorEventListener {
    @BindView(R.id.vs_glide)
    public ViewStub           mVsGlide;
    @BindView(R.id.iv_shaver_body)
    public ImageView          mIvShaverBody;
    @BindView(R.id.iv_gen_back)
    public ImageView          mIvGenBack;
    @BindView(R.id.rl_board)
    public RelativeLayout     mRlBoard;
    @BindView(R.id.rl_shaver_use)
    public RelativeLayout     mRlShaverUse;
    @BindView(R.id.iv_shaver_switch)
    public ImageView          mIvShaverSwitch;
    @BindView(R.id.iv_shaver_light)
    public ImageView          mIvShaverLight;
    @BindView(R.id.rl_shaver_body)
    public RelativeLayout     mRlShaverBody;
    public   MyApp        app;
    public   Sensor          sensor;
    public   Vibrator        vibrator;
    public   SensorManager   sensorManager;
    /**
     * True when the latest proximity reading was exactly 0. It starts false, so before any reading
     * arrives, or on a device with no proximity sensor, switching on picks the before clip.
     */
    public   boolean         sensorCovered;
    /**
     * Alternating off/on durations in milliseconds for Vibrator.vibrate. Every call passes repeat
     * index 0, so the cycle of a 0 ms wait, a 15000 ms buzz and a 0 ms gap restarts until cancel()
     * is called.
     */
    public   long[]          vibratePattern;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_shaver);
        ButterKnife.bind(this);
        app = MyApp.instance;
        // The stub is inflated on every creation, so the guide appears each time this screen
        // opens.
        View glide = mVsGlide.inflate();
        Tasks.measureView(glide);
        // The guide height is capped at the screen height less 50 density-scaled pixels. For
        // example, a 1920px screen at density 3 gives 1770, and a guide measured at 2000px is
        // scaled by 1770/2000 = 0.885. Shorter guides keep their size.
        float maxHeight = screenHeight - density * 50;
        if (glide.getMeasuredHeight() > maxHeight) {
            float scale = maxHeight / glide.getMeasuredHeight();
            Tasks.scaleView(glide, scale);
        }
        //第一次引导开始按钮事件
        ImageView ivStart = findViewById(R.id.iv_start);
        ivStart.setImageDrawable(Tasks.createPressedDrawable(context, R.drawable.ic_gen_start_n, R.drawable.ic_gen_start_p));
        ivStart.setOnClickListener(new View.OnClickListener() {
            // After inflation, ViewStub.setVisibility applies to the inflated guide, so hiding
            // mVsGlide hides the guide itself before the use panel is shown.
            @Override
            public void onClick(View view) {
                //音效
                app.playSound(app.popSoundId, false);
                //记录不是第一次开启引导
                Tasks.putBoolean(context, "first_open_shaver_guide", false);
                //隐藏引导页
                mVsGlide.setVisibility(View.GONE);
                //显示使用页面
                mRlShaverUse.setVisibility(View.VISIBLE);
                //显示广告
                if (MyApp.adShowCounter % 2 == 1) {
                    // On an odd count the interstitial is offered, and the count advances only
                    // when onComplete runs. If the ad is not ready, the count stays odd and a
                    // later start tap tries again. From 0, the first tap makes it 1 with no ad,
                    // and the next tap shows the ad and reaches 2. The counter is static, so the
                    // clipper guide shares the same alternation.
                    if (InterstitialAds.getInstance().isReady(ElectricShaverActivity.this, AppConstants.GUIDE_POPUP_AD)) {
                        InterstitialAds.getInstance().show(ElectricShaverActivity.this, AppConstants.GUIDE_POPUP_AD, new LoadCallback() {
                            @Override
                            public void onComplete() {
                                MyApp.adShowCounter++;
                            }
                        });
                    }
                } else {
                    MyApp.adShowCounter++;
                }
            }
        });
        //返回按钮事件
        ImageView ivGlideBack = findViewById(R.id.iv_glide_back);
        ivGlideBack.setImageDrawable(Tasks.createPressedDrawable(context, R.drawable.ic_gen_back_allow_n, R.drawable.ic_gen_back_allow_p));
        ivGlideBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //音效
                app.playSound(app.popSoundId, false);
                //点击返回事件
                onBackPressed();
            }
        });
        //引导页文案
        TextView tvGlide1 = findViewById(R.id.tv_glide_1);
        TextView tvGlide2 = findViewById(R.id.tv_glide_2);
        // Html.fromHtml turns the font tags into colored spans: the localized power-button words
        // are shown in #ffe400 between white text.
        tvGlide1.setText(Html.fromHtml(new StringBuilder().append("<font color=\"#ffffff\">").append(getString(R.string.click_the)).append("</font><font color=\"#ffe400\">")
                                .append(getString(R.string.power_button)).append("</font><font color=\"#ffffff\">").append(getString(R.string.to_turn_on)).append("</font>")
                                .toString()
                        )
        );
        tvGlide2.setText(Html.fromHtml(new StringBuilder().append("<font color=\"#ffffff\">").append(getString(R.string.move_your)).append("</font>")
                               .append("<font color=\"#ffe400\">").append(getString(R.string.phone)).append("</font>")
                               .append("<font color=\"#ffffff\">").append(getString(R.string.near_the_chin_to_save)).append("</font>")
                               .toString()
                       )
        );
        mIvGenBack.setImageDrawable(Tasks.createPressedDrawable(context, R.drawable.ic_gen_back_n, R.drawable.ic_gen_back_p));
        //开关紧闭
        mIvShaverSwitch.setImageResource(R.drawable.ic_shaver_switch_off);
        // Starting unselected makes onSensorChanged treat the shaver as off until the switch is
        // tapped.
        mIvShaverSwitch.setSelected(false);
        //灯光关闭
        mIvShaverLight.setImageResource(R.drawable.ic_shaver_light_off);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no proximity sensor. onResume checks
        // for that before registering, and the shaver then gets no readings.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibratePattern = new long[]{0, 15000, 0};//震动
    }

    /**
     * Both clickable views route here through the debounced listeners set up in the binding class.
     */
    @OnClick({R.id.iv_gen_back, R.id.iv_shaver_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_gen_back:
            //音效
            app.playSound(app.popSoundId, false);
            //点击返回事件
            onBackPressed();
            break;
        case R.id.iv_shaver_switch:
            //音效
            app.playSound(app.clickSoundId, false);
            //开关事件
            mIvShaverSwitch.setSelected(!mIvShaverSwitch.isSelected());
            // The flag was flipped just above, so true here means this tap is turning the shaver
            // on.
            if (mIvShaverSwitch.isSelected()) {
                UsageTracker.recordSwitchOn();
                // If a rating is due but showRateDialog returns false, control falls through to
                // turnOnShaver, so the tap still switches the shaver on.
                if (UsageTracker.shouldShowRateDialog()) {
                    if (PreferenceUtils.showRateDialog(this, new RateDialogListener() {
                        @Override
                        public void dismiss() {
                            ElectricShaverActivity.this.turnOnShaver();
                        }

                        // error() is empty, so if the dialog ends this way the switch stays off
                        // until it is tapped again.
                        @Override
                        public void error() {
                        }
                    })) {
                        // Off until dismiss() runs turnOnShaver, so readings start no clip meanwhile.
                        mIvShaverSwitch.setSelected(false);
                        return;
                    }
                }
                turnOnShaver();
            } else {
                //开关紧闭
                mIvShaverSwitch.setImageResource(R.drawable.ic_shaver_switch_off);
                mIvShaverSwitch.setSelected(false);
                mIvShaverLight.setImageResource(R.drawable.ic_shaver_light_off);
                //停止音效播放
                mediaPlayer.pause();
                //停止震动
                vibrator.cancel();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Also reached from the rate dialog's dismiss(), where the switch was reset to unselected, so
     * it sets selected itself before the sensor and onResume read it. A covered sensor plays
     * electric_shaver_after, otherwise electric_shaver_before.
     */
    public final void turnOnShaver() {
        //开关打开
        mIvShaverSwitch.setImageResource(R.drawable.ic_shaver_switch_on);
        mIvShaverSwitch.setSelected(true);
        mIvShaverLight.setImageResource(R.drawable.ic_shaver_light_on);
        //震动
        vibrator.vibrate(vibratePattern, 0);
        //播放声音
        int resID;
        if (sensorCovered) {
            resID = R.raw.electric_shaver_after;
        } else {
            resID = R.raw.electric_shaver_before;
        }
        playAudio(resID, null, true);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events with missing or empty values are dropped. Otherwise only values[0] is read, and
        // exactly 0 counts as covered.
        if (event.values == null) {
            return;
        }
        if (event.values.length == 0) {
            return;
        }
        // While the shaver is on, a clip starts only when the cover state changes, so repeated
        // equal readings do not restart audio. For example, readings 5, 0, 0, 5 start the after
        // clip at the first 0 and the before clip at the last 5. UsageTracker.sensorCovered is
        // only ever set to true here.
        if (mIvShaverSwitch.isSelected()) {
            //点击开关后,检测手机触碰状态
            if (event.values[0] == 0) {
                //手机贴到皮肤上
                UsageTracker.sensorCovered = true;
                if (!sensorCovered) {
                    //从没贴皮肤到贴皮肤
                    playAudio(R.raw.electric_shaver_after, null, true);//播放音效
                }
                sensorCovered = true;
            } else {
                //手机没贴到皮肤上
                if (sensorCovered) {
                    playAudio(R.raw.electric_shaver_before, null, true);//播放音效
                }
                sensorCovered = false;
            }
        } else {
            //未点击开关,停止音效播放
            mediaPlayer.pause();
            //停止震动
            vibrator.cancel();
            // While the shaver is off, every reading pauses audio and cancels vibration, and the
            // cover state is still tracked so that turnOnShaver starts the matching clip.
            if (event.values[0] == 0) {
                sensorCovered = true;
            } else {
                sensorCovered = false;
            }
        }
    }

    /**
     * Accuracy changes are ignored; only readings drive the behavior.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Readings stop while the screen is hidden. The repeating vibration pattern runs until
        // cancel(), so it is stopped here.
        sensorManager.unregisterListener(this);
        vibrator.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_FASTEST asks for readings as quickly as the hardware delivers them. The
        // vibration cancelled in onPause is restarted only if the switch is still selected.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (mIvShaverSwitch.isSelected()) {
            //震动
            vibrator.vibrate(vibratePattern, 0);
        }
    }
}
