/*
 * Music-specific download manager: one lazily created, process-wide instance built on the
 * application context. It wraps each Music in a MusicHolder as its download event and gives the
 * generic DownloadManager a MusicDownloadRepository.
 */
package app.download;

import android.content.Context;

import app.audio.model.DownloadableHolder;
import app.audio.model.MusicHolder;
import app.util3.AppHolder;

import com.selvatra.sleep.music.plus.dao.entity.Music;

public final class MusicTaskManager extends DownloadManager<Music> {

	public static volatile MusicTaskManager instance;

	/**
	 * Double-checked locking: the volatile field lets other threads see the fully built instance,
	 * and the lock stops two threads from each creating one.
	 */
	public static MusicTaskManager getInstance() {
		if (instance == null) {
			synchronized(MusicTaskManager.class) {
				if (instance == null) {
					instance = new MusicTaskManager(AppHolder.getAppContext());
				}
			}
		}
		return instance;
	}

	public MusicTaskManager(Context context) {
		super(context);
	}

	@Override
	public DownloadableHolder<Music> createDownloadEvent(Music music) {
		return new MusicHolder(music);
	}

	@Override
	public DownloadComponents createComponents() {
		return new DownloadComponents(new MusicDownloadRepository(), 10, 2);
	}
}
