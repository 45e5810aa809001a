/*
 * Gives every callback of YouTubePlayerListener an empty body, so a subclass overrides only the
 * events it needs and ignores the rest. Each method receives the player that raised the event and
 * that event's value, such as the loaded fraction, the current second or an error.
 */
package player.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Because the class is abstract, a subclass is what gets registered as a listener, and any
 * listener method without a body here would have to be supplied by every subclass.
 */
abstract class AbstractPlayerListener : YouTubePlayerListener {

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {

    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {

    }

    override fun onReady(youTubePlayer: YouTubePlayer) {

    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {

    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {

    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Float) {

    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {

    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {

    }
}
