/*
 * Supplies fixed sample content for the moods screen. It holds a data state with a title, two info
 * items and a footer, plus a loading state that wraps that same data.
 */
package zenvotix

import app.taldaro.MoodsState
import app.taldaro.TalnoToInfoItemDisplay

object ZenvoTixData {

    /**
     * A new instance is built on every call, with isVisible set to false. Both info items share
     * the same animation URL and description text, and only their headers differ. In each
     * description, "\n" puts the composer, the track note and each light setting on its own line.
     */
    fun buildSampleContent(): MoodsState.Data = MoodsState.Data(
        isVisible = false,
        title = "What is focus dream and ascend?",
        moodInfo = listOf(
            TalnoToInfoItemDisplay(
                animationUrl = "https://cdn.media.example/relax.mp4",
                header = "Relax: pure relaxation for your mind and body",
                description = "Composer: Michael Price\n" +
                        "While the instrumental track plays, the room lights change softly. The track is specifically composed for easier focus on all tasks requiring concentration.\n" +
                        "coloured lights: red\n" +
                        "main lights: 20%\n" +
                        "day curtain: fully up\n" +
                        "blackout blinds: fully down",
            ),
            TalnoToInfoItemDisplay(
                animationUrl = "https://cdn.media.example/relax.mp4",
                header = "Aggro: puts you in the mood to slay the dragon",
                description = "Composer: Michael Price\n" +
                        "While the instrumental track plays, the room lights change softly. The track is specifically composed for easier focus on all tasks requiring concentration.\n" +
                        "coloured lights: red\n" +
                        "main lights: 20%\n" +
                        "day curtain: fully up\n" +
                        "blackout blinds: fully down",
            ),

        ),
        footer = "Brainwaves - the collective name for Focus, Dream and Ascend - is recorded by Erased Tapes Records, produced by Soundscape Agency, and researched by neuroscientists at Goldsmiths University of London. It’s a world-first combination of art and science of sound, made specifically for stressed travellers. r",
    )

    /**
     * Builds fresh sample content and wraps it in Loading, so callers get the same data shown in a
     * loading state.
     */
    fun buildSampleState(): MoodsState = MoodsState.Loading(buildSampleContent())
}
