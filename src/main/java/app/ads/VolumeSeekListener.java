package app.ads;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.media.SoundPlayerBase;
import settings.SettingsStore;

public final class  VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 is ignored. volume keeps its last non-zero value (also the saved one) and
        // the player volume stays unchanged.
        if (progress > 0) {
            SoundPlayerBase.volume = progress;
            SettingsStore.setInt(progress, "background_sound_volume");
            MediaPlayer mediaPlayer = SoundPlayerBase.mediaPlayer;
            if (mediaPlayer != null) {
                // logarithmic volume curve over a 0..70 range
                float volume = (float) (1 - (Math.log(70 - progress) / Math.log(70)));
                mediaPlayer.setVolume(volume, volume);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
