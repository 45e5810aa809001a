/*
 * Declares the callbacks a YouTube player sends: readiness, state, quality, rate, errors, API
 * changes, playback position, duration, loaded fraction and video id. Every callback receives the
 * player that raised it, so one listener can serve several players.
 */
package player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/** Events of a YouTube player; the playback rate is reported as a plain number. */
interface YouTubePlayerListener {
    fun onReady(youTubePlayer: YouTubePlayer)
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Float)
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)
    fun onApiChange(youTubePlayer: YouTubePlayer)
    /**
     * Reports the playback position as a Float number of seconds, so fractions of a second are
     * kept.
     */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)
    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)
    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)
}
