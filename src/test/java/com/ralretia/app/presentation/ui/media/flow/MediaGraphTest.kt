package com.ralretia.app.presentation.ui.media.flow

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.ralretia.app.R
import com.ralretia.app.domain.media.model.keep.MediaType
import com.ralretia.app.presentation.ui.media.chromecast.MediaChromecastDirections
import com.ralretia.app.presentation.ui.media.list.MediaListFragmentArgs
import com.ralretia.app.presentation.ui.media.list.MediaListFragmentDirections
import com.ralretia.app.presentation.ui.media.overview.MediaOverviewDirections
import app.ui.moviedetail.MediaMovieDetailFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Browsing media (J95) and casting (J96): the media flow's graph takes the overview's links to their screens. */
@RunWith(RobolectricTestRunner::class)
class MediaGraphTest {

    /** Records fragment destinations without creating them. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Test
    fun `the overview reaches the lists, a movie's details and the Chromecast help`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentRecorder())
            setGraph(R.navigation.mediaGraph)
        }
        val screen = { (controller.currentDestination as FragmentNavigator.Destination).className.substringAfterLast('.') }
        val arguments = { controller.currentBackStackEntry!!.arguments!! }
        assertEquals("MediaOverviewFragment", screen())

        controller.navigate(MediaOverviewDirections.actionToMediaList(MediaType.RADIO))
        assertEquals("MediaListFragment", screen())
        assertEquals(MediaType.RADIO, MediaListFragmentArgs.fromBundle(arguments()).mediaType)
        controller.navigate(MediaListFragmentDirections.toMediaMovieDetail("m-1"))
        assertEquals("MediaMovieDetailFragment", screen())
        assertEquals("m-1", MediaMovieDetailFragmentArgs.fromBundle(arguments()).id)

        controller.popBackStack(R.id.media_overview_fragment, false)
        controller.navigate(MediaOverviewDirections.actionToMovieDetail("m-2"))
        assertEquals("m-2", MediaMovieDetailFragmentArgs.fromBundle(arguments()).id)

        controller.popBackStack(R.id.media_overview_fragment, false)
        controller.navigate(MediaOverviewDirections.actionUp())
        assertEquals("MediaChromecastFragment", screen())
        controller.navigate(MediaChromecastDirections.toHelpAction())
        assertEquals("MediaChromecastHelpFragment", screen())
    }
}
