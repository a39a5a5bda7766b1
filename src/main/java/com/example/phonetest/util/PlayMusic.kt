/*
 * Plays short keypad tones on the DTMF stream from one shared ToneGenerator that initSound must
 * create first. Until then, or if creation failed, play does nothing.
 */
package com.example.phonetest.util

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * 拨号按键音
 */
object PlayMusic {

    private var toneGenerator: ToneGenerator? = null

    /**
     * 准备按键音的 ToneGenerator，只创建一次
     */
    fun initSound(context: Context) {
        if (toneGenerator != null) return
        try {
            toneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 80)
        } catch (e: RuntimeException) {
            // ToneGenerator throws when the audio system cannot give it a track.
            e.printStackTrace()
        }
    }

    /**
     * 播放拨号键的按键音：0-9、* 和 #
     */
    fun play(key: Char) {
        // Digits use their offset from TONE_DTMF_0, so '7' plays TONE_DTMF_7; each tone lasts 150
        // ms at 80 percent volume.
        val tone = when (key) {
            '*' -> ToneGenerator.TONE_DTMF_S
            '#' -> ToneGenerator.TONE_DTMF_P
            else -> ToneGenerator.TONE_DTMF_0 + (key - '0')
        }
        toneGenerator?.startTone(tone, 150)
    }
}
