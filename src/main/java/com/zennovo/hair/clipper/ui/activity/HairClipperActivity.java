/*
 * Runs a hair clipper screen. A guide overlay comes first, then a power switch that, when on,
 * vibrates without a break and plays one of two raw clips picked by the proximity sensor. onCreate
 * scales and fills in the guide and fetches the sensor, the vibrator and the pattern, while
 * onResume and onPause register and unregister for readings. The selected state of mIvHairSwitch
 * is the on/off flag: onViewClicked toggles it, and onSensorChanged and onResume read it, while
 * sensorCovered remembers the last proximity state. After a rate dialog, switching on goes through
 * the static enableHairClipper into turnOnHairClipper.
 */
package com.zennovo.hair.clipper.ui.activity;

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

/**
 * 电动理发器
 */

public class HairClipperActivity extends BaseAudioActivity implements SensorEventListener{
    @BindView(R.id.vs_glide)
    public ViewStub mVsGlide;
    @BindView(R.id.iv_hair_clipper)
    public ImageView mIvHairClipper;
    @BindView(R.id.iv_gen_back)
    public ImageView mIvGenBack;
    @BindView(R.id.rl_board)
    public RelativeLayout mRlBoard;
    @BindView(R.id.rl_hair_use)
    public RelativeLayout mRlHairUse;
    @BindView(R.id.iv_hair_switch)
    public ImageView mIvHairSwitch;

    public Vibrator vibrator;//设备震动变量
    public SensorManager sensorManager;
    public Sensor sensor;
    public MyApp app;
    /**
     * True when the latest proximity reading was exactly 0. It starts false, so with no reading
     * yet the before clip is chosen.
     */
    public boolean sensorCovered;
    /**
     * Used with repeat index 0, so vibration continues until cancel() is called.
     */
    public long[] vibratePattern;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair_clipper);
        ButterKnife.bind(this);
        app=MyApp.instance;
        //填充引导页
        View glide = mVsGlide.inflate();
        //获取引导页大小
        Tasks.measureView(glide);
        // For example, a 2340px screen at density 2.75 caps the guide at 2202.5px, and a guide
        // measured at 2400px is scaled by 2202.5/2400 ≈ 0.918. Guides within the cap are left at
        // their size.
        float maxHeight = screenHeight - density * 50;
        //判断填充后,引导页高度是否超出
        if (glide.getMeasuredHeight() > maxHeight) {
            float scale=maxHeight/glide.getMeasuredHeight();
            Tasks.scaleView(glide,scale);
        }
        //第一次引导开始按钮事件
        ImageView ivStart = findViewById(R.id.iv_start);
        ivStart.setImageDrawable(Tasks.createPressedDrawable(context, R.drawable.ic_gen_start_n, R.drawable.ic_gen_start_p));
        ivStart.setOnClickListener(new View.OnClickListener() {
            // After inflation, ViewStub.setVisibility applies to the inflated guide, so hiding the
            // stub hides the guide before the use panel appears.
            @Override
            public void onClick(View view) {
                //音效
                app.playSound(app.popSoundId, false);
                //记录不是第一次开启引导
                Tasks.putBoolean(context, "first_open_clipper_guide", false);
                //隐藏引导页
                mVsGlide.setVisibility(View.GONE);
                //显示使用页面
                mRlHairUse.setVisibility(View.VISIBLE);
                //显示广告
                if (MyApp.adShowCounter % 2 == 1) {
                    // This uses the same static counter as the shaver guide. An even count just
                    // advances. An odd count offers the ad and advances only when onComplete runs,
                    // so a count of 3 with no ad ready stays 3 until a later tap shows the ad.
                    if (InterstitialAds.getInstance().isReady(HairClipperActivity.this, AppConstants.GUIDE_POPUP_AD)) {
                        InterstitialAds.getInstance().show(HairClipperActivity.this, AppConstants.GUIDE_POPUP_AD, new LoadCallback() {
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
            public void onClick(View view) {
                //音效
                app.playSound(app.popSoundId, false);
                //点击返回事件
                onBackPressed();
            }
        });
        //引导页文案
        TextView tvGlide1 = findViewById(R.id.tv_glide_1);
        TextView tvGlide2 = findViewById(R.id.tv_glide_2);
        // Each font tag becomes a colored span, with the power-button words in #ffe400 between
        // white text. The second line below does the same for the phone words.
        tvGlide1.setText(Html.fromHtml(
                new StringBuilder()
                        .append("<font color=\"#ffffff\">")
                        .append(getString(R.string.click_the))
                        .append("</font><font color=\"#ffe400\">")
                        .append(getString(R.string.power_button))
                        .append("</font><font color=\"#ffffff\">")
                        .append(getString(R.string.to_turn_on))
                        .append("</font>")
                        .toString()
                )
        );
        tvGlide2.setText(Html.fromHtml(
                new StringBuilder()
                        .append("<font color=\"#ffffff\">")
                        .append(getString(R.string.move_your))
                        .append("</font>")
                        .append("<font color=\"#ffe400\">")
                        .append(getString(R.string.phone))
                        .append("</font>")
                        .append("<font color=\"#ffffff\">")
                        .append(getString(R.string.near_someone_head))
                        .append("</font>")
                        .toString()
                )
        );
        mIvGenBack.setImageDrawable(Tasks.createPressedDrawable(context, R.drawable.ic_gen_back_n, R.drawable.ic_gen_back_p));
        //开关紧闭
        mIvHairSwitch.setImageResource(R.drawable.ic_hair_switch_off);
        // Starting unselected makes sensor readings stop audio and vibration until the switch is
        // tapped.
        mIvHairSwitch.setSelected(false);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // This is null on a device with no proximity sensor. onResume then skips registration, and
        // sensorCovered stays false.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        vibrator= (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The pattern reads as a 0 ms wait, a 15000 ms buzz and a 0 ms gap. With repeat index 0 it
        // loops with no pause.
        vibratePattern=new long[]{
                0,//先震动
                15000,//震动15
                0//停顿
        };

    }
    /**
     * 开启理发器
     */
    public final void turnOnHairClipper() {
        //开关打开
        mIvHairSwitch.setImageResource(R.drawable.ic_hair_switch_on);
        //震动
        vibrator.vibrate(vibratePattern, 0);
        //播放声音
        int resID;
        // Covered plays hair_clipper_after, uncovered plays hair_clipper_before. The selected flag
        // is not changed here; on a direct tap onViewClicked has already set it.
        if (sensorCovered) {
            resID = R.raw.hair_clipper_after;
        } else {
            resID = R.raw.hair_clipper_before;
        }
        playAudio(resID, null, true);
    }

    /**
     * The back image and the switch both arrive here through the binding class's debounced
     * listeners.
     */
    @OnClick({R.id.iv_gen_back, R.id.iv_hair_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gen_back:
                //音效
                app.playSound(app.popSoundId, false);
                //点击返回事件
                onBackPressed();
                break;
            case R.id.iv_hair_switch:
                //音效
                app.playSound(app.clickSoundId, false);
                //开关事件
                mIvHairSwitch.setSelected(!mIvHairSwitch.isSelected());
                // The flag was flipped just above, so true here means this tap is switching the
                // clipper on.
                if (mIvHairSwitch.isSelected()) {
                    UsageTracker.recordSwitchOn();
                    // && means the rate dialog is tried only when shouldShowRateDialog() is true. If
                    // the dialog is shown, turning on waits for dismiss(), which goes through
                    // enableHairClipper.
                    if (UsageTracker.shouldShowRateDialog() && PreferenceUtils.showRateDialog(this, new RateDialogListener() {
                        @Override
                        public void dismiss() {
                            enableHairClipper(HairClipperActivity.this);
                        }

                        // error() is empty, so if the dialog ends this way the switch stays off.
                        @Override
                        public void error() {

                        }
                    })) {
                        // Off until dismiss() starts the clipper, so readings start no clip meanwhile.
                        mIvHairSwitch.setSelected(false);
                        return;
                    }
                    // Reached when no rating was due or showRateDialog returned false.
                    turnOnHairClipper();
                } else {
                    //开关紧闭
                    mIvHairSwitch.setImageResource(R.drawable.ic_hair_switch_off);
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

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events with missing or empty values are dropped. Only values[0] is read, and exactly 0
        // counts as covered.
        if (event.values == null) {
            return;
        }
        if (event.values.length == 0) {
            return;
        }

        // While the clipper is on, a clip starts only when the cover state changes. For example,
        // readings 3, 0, 0, 3 start the after clip on the first 0 and the before clip on the last
        // 3. UsageTracker.sensorCovered is only ever set to true here.
        if (mIvHairSwitch.isSelected()) {
            //点击开关后,检测手机触碰状态
            if (event.values[0] == 0) {
                //手机贴到头上
                UsageTracker.sensorCovered = true;
                if (!sensorCovered) {
                    //没贴到头上
                    //从没贴头到贴到头
                    playAudio(R.raw.hair_clipper_after, null, true);//播放音效
                }
                sensorCovered = true;
            } else {
                //手机没贴到头上
                if (sensorCovered) {
                    //从贴到头上到没贴到头上
                    playAudio(R.raw.hair_clipper_before, null, true);//播放音效
                }
                sensorCovered = false;
            }
        } else {
            //未点击开关,停止音效播放
            mediaPlayer.pause();
            //停止震动
            vibrator.cancel();
            // While the clipper is off, each reading pauses audio and cancels vibration but still
            // records the cover state for the next turnOnHairClipper.
            if (event.values[0] == 0) {
                //手机贴到头上
                sensorCovered = true;
            } else {
                //手机没有贴到头上
                sensorCovered = false;
            }
        }
    }

    /**
     * Accuracy changes are ignored.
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
        // The repeating pattern runs until cancel(), so leaving the screen stops it along with the
        // sensor readings.
        sensorManager.unregisterListener(this);
        vibrator.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Readings resume only if a proximity sensor exists, and vibration restarts only if the
        // switch is still selected.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (mIvHairSwitch.isSelected()) {
            //震动
            vibrator.vibrate(vibratePattern, 0);
        }
    }
    /**
     * Called from the rate dialog's dismiss() callback. It only forwards to turnOnHairClipper on
     * the given activity.
     */
    public static void enableHairClipper(HairClipperActivity activity) {
        activity.turnOnHairClipper();
    }
}
