// Stand-in for ijkplayer's IjkMediaPlayer, which no registry serves: it decodes and renders nothing.
// It opens the data source, reads the duration from an MP4 header or an HLS playlist, and runs a
// clock on the main looper, so callers get prepared, rendering start, seek, completion and error.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String dataSource;
    private FileDescriptor dataSourceFd;
    /** Bumped by reset and release, so a probe that ends later is dropped. */
    private int generation;
    private boolean prepared;
    private boolean playing;
    private boolean renderingStarted;
    private boolean looping;
    private long duration;
    /** Position at the last start, pause or seek; the clock adds the time played since. */
    private long position;
    private long startedAt;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = duration;
            if (looping) {
                position = 0;
                start();
            } else {
                notifyOnCompletion();
            }
        }
    };

    /**
     * Empty here, so no native library is loaded and the loader is never called, whereas ijkplayer
     * loads its native libraries through the loader it is given.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /**
     * Does nothing here, unlike ijkplayer, where both profile calls go to native code.
     */
    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        setDataSource(uri.toString());
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        // The headers are dropped here, whereas ijkplayer hands them to its native player for HTTP
        // requests.
        setDataSource(uri.toString());
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        dataSourceFd = fd;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        final int requested = generation;
        final String source = dataSource;
        final FileDescriptor fd = dataSourceFd;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long probed;
                try {
                    probed = fd != null ? readMp4Duration(new FileInputStream(fd)) : probe(source);
                } catch (IOException | IllegalArgumentException e) {
                    probed = MEDIA_ERROR_IO;
                }
                final long result = probed;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (requested != generation) {
                            return;
                        }
                        if (result < 0) {
                            // The result of notifyOnError is discarded, so an unhandled error does
                            // not fall through to the completion listener as it does in ijkplayer.
                            notifyOnError(MEDIA_ERROR_UNKNOWN, result == MEDIA_ERROR_IO ? MEDIA_ERROR_IO : MEDIA_ERROR_UNSUPPORTED);
                            return;
                        }
                        duration = result;
                        prepared = true;
                        notifyOnPrepared();
                    }
                });
            }
        }, "IjkMediaPlayer-probe").start();
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, Math.max(0, duration - position));
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(completion);
            handler.postDelayed(completion, duration - position);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyOnSeekComplete();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void reset() {
        generation++;
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        renderingStarted = false;
        duration = 0;
        position = 0;
        dataSource = null;
        dataSourceFd = null;
    }

    @Override
    public void release() {
        reset();
        resetListeners();
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    /**
     * Ignored here, whereas ijkplayer draws video into the holder's surface.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    /**
     * Always 0 here, as getVideoHeight is, unlike ijkplayer, which reports the decoded video size.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    /**
     * Volume is ignored here, whereas ijkplayer applies it to its audio output.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        // Only the player name is set, and the decoder fields stay null; ijkplayer also fills
        // those fields.
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.mMediaPlayerName = "ijkplayer";
        return mediaInfo;
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
    }

    @Override
    public int getVideoSarNum() {
        // Fixed at 1:1 here, whereas ijkplayer reports the stream's sample aspect ratio.
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        // Always empty here, unlike ijkplayer, which lists the stream's tracks.
        return new ITrackInfo[0];
    }

    /**
     * Duration in ms of an HLS playlist (the sum of its segments, through the first variant of a
     * master playlist) or of an MP4 file; MEDIA_ERROR_UNSUPPORTED for anything else.
     */
    private static long probe(String source) throws IOException {
        if (source == null) {
            throw new IOException("no data source");
        }
        URL url = source.startsWith("/") ? new File(source).toURI().toURL() : URI.create(source).toURL();
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400) {
            throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
        }
        InputStream in = connection.getInputStream();
        try {
            if (!url.getPath().toLowerCase().endsWith(".m3u8")) {
                return readMp4Duration(in);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            double seconds = 0;
            boolean variant = false;
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0]);
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    variant = true;
                } else if (variant && !line.isEmpty() && !line.startsWith("#")) {
                    return probe(url.toURI().resolve(line).toString());
                }
            }
            return (long) (seconds * 1000);
        } catch (java.net.URISyntaxException | NumberFormatException e) {
            return MEDIA_ERROR_UNSUPPORTED;
        } finally {
            in.close();
        }
    }

    /**
     * Walks the MP4 boxes down to moov/mvhd and returns its duration in ms.
     */
    private static long readMp4Duration(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        try {
            while (true) {
                long size = in.readInt() & 0xFFFFFFFFL;
                byte[] typeBytes = new byte[4];
                in.readFully(typeBytes);
                String type = new String(typeBytes, StandardCharsets.ISO_8859_1);
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                }
                if (!type.matches("[a-zA-Z0-9 ]{4}") || (size != 0 && size < header)) {
                    return MEDIA_ERROR_UNSUPPORTED;
                }
                if (type.equals("moov")) {
                    continue;
                }
                if (type.equals("mvhd")) {
                    int version = in.readUnsignedByte();
                    in.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = in.readInt() & 0xFFFFFFFFL;
                    long units = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                    return timescale == 0 ? MEDIA_ERROR_UNSUPPORTED : units * 1000 / timescale;
                }
                if (size == 0) {
                    return MEDIA_ERROR_UNSUPPORTED;
                }
                for (long remaining = size - header; remaining > 0; ) {
                    long skipped = in.skip(remaining);
                    if (skipped <= 0) {
                        in.readByte();
                        skipped = 1;
                    }
                    remaining -= skipped;
                }
            }
        } catch (EOFException e) {
            return MEDIA_ERROR_UNSUPPORTED;
        } finally {
            in.close();
        }
    }
}
