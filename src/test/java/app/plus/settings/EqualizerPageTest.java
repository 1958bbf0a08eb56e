/*
 * Checks the equalizer page against a fake device effect. The DeviceEqualizer shadow, installed
 * through Config, answers the effect's queries with a ±1500 level range, five band frequencies and
 * three presets, and choosing a preset also writes that preset's five band levels. The test grants
 * RECORD_AUDIO, reaches the home and creates PlayService so that the shared EqualizerEngine and
 * ReverbEffect objects exist, then drives the switch, the preset tabs and the reverb room. Leaving
 * the page stores JSON in prefs, and a second PlayService creation must restore the same levels,
 * reverb and enabled state.
 */
package app.plus.settings;

import static app.plus.PlusSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.view.View;

import com.selvatra.sleep.music.plus.main.activity.MainActivity;
import com.selvatra.sleep.music.plus.service.PlayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Optional;

import app.audio.EqualizerEngine;
import app.audio.EqualizerFragment;
import app.audio.ReverbEffect;
import app.databinding2.ResourceIds;
import app.util.PrefsHelper;
import backend.LocalBackend;

/** The plus equalizer (Me tab), reached as a promo user from the app's start, on the player's session. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerPageTest.DeviceEqualizer.class)
public class EqualizerPageTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void equalizerIsEnabledPresetsAppliedAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the home and the service start, so it is in place when the effects are
        // attached.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity home = promoHome(backend);
        // The player service, as the system creates it for the home's binding, attaches the effects.
        Robolectric.buildService(PlayService.class).create();
        me(home, ResourceIds.me_equalizer);
        EqualizerFragment page = shown(home, EqualizerFragment.class);
        settle();

        // Enable, both ways: the session's equalizer follows the switch.
        assertEquals(EqualizerEngine.equalizer.getEnabled(), page.binding.equalizerSwitch.isChecked());
        tap(page.binding.equalizerSwitch);
        assertEquals(page.binding.equalizerSwitch.isChecked(), EqualizerEngine.equalizer.getEnabled());
        // Two taps return the switch to its first state; the next assertion requires that state to
        // be enabled, so the page must open with the equalizer on.
        tap(page.binding.equalizerSwitch);
        assertTrue(EqualizerEngine.equalizer.getEnabled());
        // disableMockView must be GONE once the equalizer is on.
        assertEquals(View.GONE, page.binding.disableMockView.getVisibility());

        // A tab per preset after "custom"; two presets applied in turn, the band bars follow.
        assertEquals(1 + DeviceEqualizer.PRESETS.length, page.binding.equalizerTypeTabs.getTabCount());
        // Tab 0 is custom, so tab 2 maps to preset 1 (Rock) and tab 3 to preset 2 (Jazz).
        tap(page.binding.equalizerTypeTabs.getTabAt(2).view);
        assertEquals(1, EqualizerEngine.equalizer.getCurrentPreset());
        // Seek bar progress is the band level minus the range minimum of -1500. Preset 1's first
        // band of 500 therefore shows as 2000.
        assertEquals(DeviceEqualizer.LEVELS[1][0] + 1500, page.binding.seekBar1.getProgress());
        tap(page.binding.equalizerTypeTabs.getTabAt(3).view);
        assertEquals(2, EqualizerEngine.equalizer.getCurrentPreset());
        assertEquals(DeviceEqualizer.LEVELS[2][0] + 1500, page.binding.seekBar1.getProgress());

        // Reverb room.
        tap(page.binding.rbLargeRoom);
        assertEquals(PresetReverb.PRESET_LARGEROOM, ReverbEffect.reverb.getPreset());

        // Leaving stores the settings; the next player session gets them back.
        back(home);
        // presetPos holds the tab position of the last choice: tab 3, which is preset 2.
        assertTrue(PrefsHelper.getString("PREFS_KEY_EQUALIZER_DATA", "").contains("\"presetPos\":3"));
        // A second service creation stands for the next player session, which must read the stored
        // JSON back into the shared effects.
        Robolectric.buildService(PlayService.class).create();
        for (short band = 0; band < 5; band++) {
            // Every band must equal preset 2's row, which shows that the stored preset was applied
            // again rather than a flat default.
            assertEquals(DeviceEqualizer.LEVELS[2][band], EqualizerEngine.getBandLevel(band));
        }
        assertEquals(PresetReverb.PRESET_LARGEROOM, ReverbEffect.reverb.getPreset());
        assertTrue(EqualizerEngine.equalizer.getEnabled());
    }

    /** The phone's equalizer as its audio effect reports it: five bands of +-15 dB and three presets. */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        /**
         * Indexed by preset number; the page shows PRESETS[i] on tab i + 1.
         */
        static final String[] PRESETS = {"Normal", "Rock", "Jazz"};
        /**
         * LEVELS[p][b] is band b's level in preset p, in millibels, within the ±1500 range
         * reported below.
         */
        static final short[][] LEVELS = {{0, 0, 0, 0, 0}, {500, 300, -100, 300, 500}, {400, 200, -200, 200, 500}};

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // duplicate leaves the caller's buffer position untouched, and the reads use absolute
            // offsets in native order.
            ByteBuffer param = parameter.duplicate().order(ByteOrder.nativeOrder());
            // The first int is the parameter id; for per-band and per-preset queries the int at
            // offset 4 is the index.
            switch (param.getInt(0)) {
                case Equalizer.PARAM_LEVEL_RANGE:
                    // Two shorts: the minimum band level, then the maximum.
                    return Optional.of(shorts((short) -1500, (short) 1500));
                case Equalizer.PARAM_CENTER_FREQ:
                    int[] centers = {60000, 230000, 910000, 3600000, 14000000};
                    // Centre frequencies are in milliHertz, so 60000 is 60 Hz; a band index of 5
                    // or more would throw.
                    return Optional.of(buffer(4).putInt(0, centers[param.getInt(4)]));
                case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                    return Optional.of(shorts((short) PRESETS.length));
                case Equalizer.PARAM_GET_PRESET_NAME:
                    byte[] name = PRESETS[param.getInt(4)].getBytes(StandardCharsets.ISO_8859_1);
                    // Copying one byte longer appends a zero byte that ends the name string.
                    return Optional.of(ByteBuffer.wrap(Arrays.copyOf(name, name.length + 1)));
                default:
                    // Any other parameter is answered by ShadowEqualizer itself.
                    return super.getDefaultParameter(parameter);
            }
        }

        /** Using a preset sets its band levels, as the effect does. */
        @Implementation
        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            // The base shadow stores the preset first, so getCurrentPreset reports it afterwards.
            int status = super.native_setParameter(psize, param, vsize, value);
            if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
                // The value is one short holding the preset number; a preset of 3 or more would
                // throw on LEVELS.
                short preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
                for (int band = 0; band < 5; band++) {
                    // Each key is 8 bytes: PARAM_BAND_LEVEL, then the band index.
                    byte[] key = buffer(8).putInt(0, Equalizer.PARAM_BAND_LEVEL).putInt(4, band).array();
                    // Each level is written as a 2-byte value through the base shadow's setter.
                    super.native_setParameter(8, key, 2, shorts(LEVELS[preset][band]).array());
                }
            }
            // The preset write's status is returned; the statuses of the band writes are not used.
            return status;
        }

        private static ByteBuffer buffer(int size) {
            return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
        }

        private static ByteBuffer shorts(short... values) {
            // Two bytes per value, placed at absolute offsets so the position stays 0;
            // shorts(-1500, 1500) gives 4 bytes.
            ByteBuffer buffer = buffer(2 * values.length);
            for (int i = 0; i < values.length; i++) {
                buffer.putShort(2 * i, values[i]);
            }
            return buffer;
        }
    }
}
