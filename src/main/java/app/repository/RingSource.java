package app.repository;

import com.selvatra.sleep.music.data.Ring;

import java.util.List;

import p.e_2;

/**
 * The list may be empty when the device has no ringtones.
 */
public interface RingSource {

    e_2<List<Ring>> loadRings();
}
