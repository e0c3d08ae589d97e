package com.ralretia.app.dashboard_feature.main

import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The phone's audio decoder and speaker (a device) as a plain stand-in: the system's codec list (Robolectric's) names one
 * MP3 decoder, which Robolectric's media codec runs, and the speaker is Robolectric's audio track, which takes what it is
 * given. The decoder decodes nothing for real: each frame's bytes go on as they came, as its PCM. So the player's audio
 * renderer takes an MP3 file, and the player plays it through in the time that its frames give.
 */
object PhoneAudio {
    private const val DECODER = "phone.audio.mp3.decoder"

    fun install() {
        val mp3 = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG) }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(DECODER)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build()).build())
        ShadowMediaCodec.addDecoder(DECODER, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }
}
