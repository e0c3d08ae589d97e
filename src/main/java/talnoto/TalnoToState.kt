package talnoto

import motion.model.ParticleData

/**
 * Loading wraps a complete Data placeholder, so every state offers the same title, info button,
 * moods and particles to render.
 */
sealed class TalnoToState {
    /**
     * Loaded data of the experiences
     *
     * @param title the title to display for the group of buttons
     * @param infoButton the data required to display and configure the info button
     * @param moods a list of the mood experiences
     */
    data class Data(
        val title: String,
        val infoButton: TalnoToButtonDisplay,
        val moods: List<TalnoToMoodDisplay>,
        val particles: ParticleData
    ) : TalnoToState()

    /**
     * Display data while loading data
     *
     * @param placeholderData the data to display while loading
     */
    data class Loading(
        val placeholderData: Data
    ) : TalnoToState()
}
