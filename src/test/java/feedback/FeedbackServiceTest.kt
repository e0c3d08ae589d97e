package feedback

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import backend.BackendRunner
import com.oblanor.oblanor_android_sdk.R
import com.oblanor.oblanor_android_sdk.data.models.post.DataModel
import com.oblanor.oblanor_android_sdk.data.models.post.FeedbackPostModel
import com.oblanor.oblanor_android_sdk.data.network.ResponseSource
import com.oblanor.oblanor_android_sdk.data.network.deserializer.FormResponseEvent
import com.oblanor.oblanor_android_sdk.data.network.services.DeploymentDataService
import com.oblanor.oblanor_android_sdk.data.network.services.PostDataService
import app.survey.LibraryModule
import com.oblanor.oblanor_android_sdk.domain.definitions.FormNomenclatureStandardization
import com.oblanor.oblanor_android_sdk.domain.events.FormData
import com.oblanor.oblanor_android_sdk.domain.model.Language
import com.oblanor.oblanor_android_sdk.domain.model.LayoutProperties
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetAndSaveFormData
import com.oblanor.oblanor_android_sdk.domain.usecases.getdata.GetFormDataFromLocalDatabase
import com.oblanor.oblanor_android_sdk.ui.dialog.fragments.translations.TranslationsDialogFragment
import com.oblanor.oblanor_android_sdk.ui.dialog.viewmodel.MainFormDialogViewModel
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.MultimediaComponent
import com.oblanor.oblanor_android_sdk.ui.viewcomponents.screenshot.MaximizedScreenshotDialog
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The feedback SDK's services against the vendor's stand-in: the rules, the form they name, and its answers. */
@RunWith(BackendRunner::class)
class FeedbackServiceTest {

    @Test
    fun theGeneralFeedbackRuleLeadsToItsFormWhoseAnswersArePosted() = runBlocking {
        val deployments = DeploymentDataService()
        val rules = (deployments.getDeploymentRules("0,0,0,0,0,0") as ResponseSource.Success).data
        val rule = rules.deployment.first { "profile.button.share_app_feedback" in it.events }
        val form = (deployments.getForm(rule.formKey, rule.domain) as FormResponseEvent.FormExists).formModel
        assertEquals(listOf(1, 2), form.layout)
        assertEquals("rating", form.blocks!!.getAsJsonObject("1").get("typeName").asString)

        val posts = PostDataService()
        val answer = FeedbackPostModel(
            followUp = false, token = form.sendOptions!!.token!!, surveyId = form.streamProperties!!.id!!,
            domain = form.sendOptions!!.domain!!, data = listOf(DataModel("rating", "rating", "4"), DataModel("feedback", "text", "More towels")),
        )
        // A later page follows up the answer that the stand-in kept; none can come first.
        assertTrue(posts.postData(answer.copy(followUp = true)) is ResponseSource.Error)
        assertTrue(posts.postData(answer) is ResponseSource.Success)
        assertTrue(posts.postData(answer.copy(followUp = true)) is ResponseSource.Success)
        // A wrong token, an unknown form and an unknown deployment are refused.
        assertTrue(posts.postData(answer.copy(token = "guess")) is ResponseSource.Error)
        assertTrue(deployments.getForm("no-such-form", rule.domain) is FormResponseEvent.FormDoesNotExist)
        assertTrue(deployments.getDeploymentRules("another-key") is ResponseSource.Error)
    }

    /**
     * J14: the SDK keeps the form that the profile button's rule names and builds its page from it:
     * the star rating with a star for each of its elements, the send button's text and the text of
     * a missing answer.
     */
    @Test
    fun theSdkBuildsTheFormsPageWithItsStarsAndTexts() = runBlocking {
        LibraryModule.init(RuntimeEnvironment.getApplication())
        GetAndSaveFormData()("general-feedback", "app.feedbackvendor.example", true)
        val page = GetFormDataFromLocalDatabase()("general-feedback", "en") as FormData.Success
        val stars = page.data.flatMap { it.layouts }.filterIsInstance<FormNomenclatureStandardization.Layouts.StarsRating>().single()
        assertEquals(listOf("1", "2", "3", "4", "5"), stars.properties.elements?.map { it.index })
        assertEquals("Send", page.formParameters?.text?.btnSubmitText)
        assertEquals("This field is required", page.formParameters?.text?.errors?.required)
    }

    /** A form's image aligned to the left or right of its page is placed along the page's width. */
    @Test
    fun aFormImageIsAlignedAcrossThePage() {
        LibraryModule.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FrameLayout(activity).also(activity::setContentView)
        val media = MultimediaComponent(activity, page, "media", MainFormDialogViewModel(), false, "multimedia")
        media.setAttributes(LayoutProperties(mediatype = "image", media_align = "right"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1f, (media.binding.ivImageViewer.layoutParams as ConstraintLayout.LayoutParams).horizontalBias)
    }

    /** A form's video reaches its web view whole: the page's percent signs and the address's query and fragment are no URL escapes. */
    @Test
    fun aFormVideosPageReachesItsWebViewWhole() {
        LibraryModule.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FrameLayout(activity).also(activity::setContentView)
        val media = MultimediaComponent(activity, page, "media", MainFormDialogViewModel(), false, "multimedia")
        media.setAttributes(LayoutProperties(mediatype = "vimeo", location = "https://player.vimeo.example/video/7?h=ab#t=30"))
        val load = shadowOf(media.binding.wvWebViewVideoPlayer).lastLoadData
        assertEquals("base64", load.encoding)
        val html = String(Base64.decode(load.data, Base64.DEFAULT))
        assertTrue("padding-bottom: 56.25%;" in html && "src=\"https://player.vimeo.example/video/7?h=ab#t=30\"" in html)
    }

    /** The language dialog still marks the current language and hands on a picked one once a rotation has rebuilt it. */
    @Test
    fun theLanguageDialogKeepsItsLanguageAndActionOverARotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val picked = mutableListOf<String>()
        val languages = listOf(Language("en", "English"), Language("de", "Deutsch"), Language("fr", "Français"))
        TranslationsDialogFragment.create(languages, TranslationsDialogFragment.Action { picked += it }, "de")
            .show(controller.get().supportFragmentManager, "translations")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (controller.get().supportFragmentManager.findFragmentByTag("translations") as TranslationsDialogFragment).requireDialog()
        val group = dialog.findViewById<RadioGroup>(R.id.radioGroup)
        assertTrue(group.findViewWithTag<RadioButton>("de").isChecked)
        group.findViewWithTag<RadioButton>("fr").isChecked = true
        dialog.findViewById<View>(R.id.btnApplyLanguage).performClick()
        assertEquals(listOf("fr"), picked)
    }

    /** The enlarged screenshot still shows its picture once a rotation has rebuilt the activity under it. */
    @Test
    fun theEnlargedScreenshotKeepsItsPictureOverARotation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val screenshot = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888)
        MaximizedScreenshotDialog.create(screenshot, 1000).show(controller.get().supportFragmentManager, "screenshot")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("screenshot") as MaximizedScreenshotDialog
        val picture = dialog.requireDialog().findViewById<ImageView>(R.id.ivMaximizedScreenshot).drawable
        assertSame(screenshot, (picture as? BitmapDrawable)?.bitmap)
    }
}
