/*
 * Declares a single Observable source of ring lists.
 */
package app.repository;

import com.selvatra.sleep.music.data.Ring;

import java.util.List;

import rx.Observable;

public interface RingSource {

    Observable<List<Ring>> loadRings();
}
