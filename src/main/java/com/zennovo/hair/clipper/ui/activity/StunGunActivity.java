/*
 * A screen with a back button and one on/off switch whose selected state is the only record of
 * whether the effect is on. Clicking the switch plays the click sound, flips that state, then
 * either starts repeating vibration and the stun_gun audio or pauses the player and cancels
 * vibration. onPause stops vibration, and onResume restarts it when the switch is still on.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennovo.hair.clipper.R;
import com.zennovo.hair.clipper.base.BaseAudioActivity;
import com.zennovo.hair.clipper.utils.MyApp;

/**
 * 电棍: a switch that starts continuous vibration and a looping stun-gun sound.
 */
public class StunGunActivity extends BaseAudioActivity {
    @BindView(R.id.iv_gen_back)
    public ImageView mIvGenBack;
    @BindView(R.id.iv_gun_switch)
    public ImageView mIvGunSwitch;
    public MyApp app;
    public Vibrator vibrator;
    // Vibrates continuously until cancel(), as on the other two screens.
    public long[] vibratePattern = new long[]{0, 15000, 0};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stun_gun);
        ButterKnife.bind(this);
        // Shared app object; each click path plays one of its sound ids before acting.
        app = MyApp.instance;
        mIvGenBack.setImageDrawable(Tasks.createPressedDrawable(context, R.drawable.ic_gen_back_n, R.drawable.ic_gen_back_p));
        mIvGunSwitch.setImageResource(R.drawable.ic_stungun_switch_off);
        // The switch starts off, so the first click turns it on.
        mIvGunSwitch.setSelected(false);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @OnClick({R.id.iv_gen_back, R.id.iv_gun_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_gen_back:
            app.playSound(app.popSoundId, false);
            onBackPressed();
            break;
        case R.id.iv_gun_switch:
            app.playSound(app.clickSoundId, false);
            mIvGunSwitch.setSelected(!mIvGunSwitch.isSelected());
            if (mIvGunSwitch.isSelected()) {
                mIvGunSwitch.setImageResource(R.drawable.ic_stungun_switch_on);
                // Repeat index 0 loops the whole pattern: 0 ms wait, 15000 ms on, 0 ms wait, then
                // again from the start, so it runs until cancel().
                vibrator.vibrate(vibratePattern, 0);
                playAudio(R.raw.stun_gun, null, true);
            } else {
                mIvGunSwitch.setImageResource(R.drawable.ic_stungun_switch_off);
                mediaPlayer.pause();
                vibrator.cancel();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        vibrator.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only vibration is restarted here; the audio is not touched on resume.
        if (mIvGunSwitch.isSelected()) {
            vibrator.vibrate(vibratePattern, 0);
        }
    }
}
