// Stand-in for ijkplayer's IjkMediaPlayer: decodes nothing. It keeps its data source, state and position
// (advancing with wall-clock time while playing; the duration is 0, as for a live stream, since nothing is
// read) and calls its listeners on the main thread: prepareAsync reports prepared and fully buffered, or an
// error when there is no data source.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkMediaPlayer implements IMediaPlayer {
    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, RELEASED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private String dataSource;
    private long position;
    private long startedAt;
    private OnPreparedListener preparedListener;
    private OnBufferingUpdateListener bufferingListener;
    private OnErrorListener errorListener;

    // no decoder to configure
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
        state = State.INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        state = State.PREPARING;
        // ijkplayer opens the source on its own threads and reports buffering as data arrives,
        // while this version reports 100 percent at once.
        handler.post(() -> {
            if (state != State.PREPARING) {
                return;
            }
            if (dataSource == null || dataSource.isEmpty()) {
                state = State.IDLE;
                if (errorListener != null) {
                    errorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
                }
                return;
            }
            state = State.PREPARED;
            if (bufferingListener != null) {
                bufferingListener.onBufferingUpdate(this, 100);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
    }

    @Override
    public void start() {
        if (state == State.PREPARED || state == State.PAUSED) {
            startedAt = SystemClock.elapsedRealtime();
            state = State.STARTED;
        }
    }

    @Override
    public void pause() {
        if (state == State.STARTED) {
            position = getCurrentPosition();
            state = State.PAUSED;
        }
    }

    @Override
    public void seekTo(long msec) {
        position = msec;
        startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void reset() {
        state = State.IDLE;
        dataSource = null;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        state = State.RELEASED;
        preparedListener = null;
        bufferingListener = null;
        errorListener = null;
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public long getCurrentPosition() {
        return isPlaying() ? position + SystemClock.elapsedRealtime() - startedAt : position;
    }

    @Override
    public long getDuration() {
        // This always returns 0, even for a file, whereas ijkplayer returns the length in
        // milliseconds once it is known.
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }
}
