package com.ralretia.app.dashboard_feature.main

import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.media.Image
import android.media.ImageReader
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNativeImageReader
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The phone's camera (a device) as a plain stand-in: one back camera in the system's camera service
 * (Robolectric's), which CameraX's Camera2 implementation finds, opens and streams from as on a phone.
 * A page held before it ([hold], the start command's `camera` step) is taken as one frame, [PageFrame]:
 * it goes to each stream of the session's repeating request, and its capture result to the session's
 * callback. The frame draws no pixels; it holds the page's lines, which the text recogniser's stand-in
 * (stubs/host, ML Kit's text recognition) hands on.
 */
object PhoneCamera {
    /** The image streams (their readers) by their surfaces, which the camera's session writes to. */
    val streams: MutableMap<Surface, ImageReader> = Collections.synchronizedMap(WeakHashMap())

    /** The session's repeating request, which the camera's frames serve, once CameraX has started it. */
    var repeating: Repeating? = null

    class Repeating(val session: CameraCaptureSession, val request: CaptureRequest, val executor: Executor, val callback: CameraCaptureSession.CaptureCallback)

    /** The device's back camera, as its camera service lists it. */
    fun install() {
        repeating = null
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                listOf(Size(1280, 720), Size(640, 480)).forEach { addOutputSize(ImageFormat.YUV_420_888, it).addOutputSize(ImageFormat.PRIVATE, it) }
            }.build())
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** A page with [lines] is held before the camera, which takes a frame of it. */
    fun hold(lines: List<String>) {
        val stream = repeating ?: error("the camera is not on")
        val time = SystemClock.elapsedRealtimeNanos()
        stream.request.targets.forEach { target ->
            val reader = streams[target] ?: return@forEach
            Shadow.extract<ShadowCameraStream>(reader).frame = PageFrame(lines, Size(reader.width, reader.height), time)
            // As the reader's buffer queue does when a frame comes in.
            ReflectionHelpers.callStaticMethod<Unit>(ImageReader::class.java, "postEventFromNative", ClassParameter.from(Any::class.java, WeakReference(reader)))
        }
        val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, time).build()
        stream.executor.execute {
            stream.callback.onCaptureStarted(stream.session, stream.request, time, 0)
            stream.callback.onCaptureCompleted(stream.session, stream.request, result)
        }
    }
}

/** A frame that the camera took of a page: blank YUV 4:2:0 planes of the stream's size, and the page's [lines]. */
class PageFrame(val lines: List<String>, private val size: Size, private val time: Long) : Image() {
    private val planes = listOf(size.width to size.height, size.width / 2 to size.height / 2, size.width / 2 to size.height / 2)
        .map { (stride, rows) ->
            val buffer = ByteBuffer.allocateDirect(stride * rows)
            object : Image.Plane() {
                override fun getRowStride() = stride
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = buffer
            }
        }.toTypedArray<Image.Plane>()

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = size.width
    override fun getHeight() = size.height
    override fun getTimestamp() = time
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    override fun close() {}
}

/** The camera's capture session (Robolectric's): the repeating request that CameraX starts on it is what the camera's frames serve. */
@Implements(value = CameraCaptureSessionImpl::class, isInAndroidSdk = false)
class ShadowCameraSession : ShadowCameraCaptureSessionImpl() {
    @RealObject
    private lateinit var session: CameraCaptureSessionImpl

    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        PhoneCamera.repeating = PhoneCamera.Repeating(session, request, executor, callback)
        return 1
    }
}

/**
 * An image stream (ImageReader, Robolectric's native one) hands out the frames that the camera took:
 * the host's buffer queue carries no YUV buffers.
 */
@Implements(value = ImageReader::class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
class ShadowCameraStream : ShadowNativeImageReader() {
    @RealObject
    private lateinit var reader: ImageReader

    @Volatile
    var frame: Image? = null

    @Implementation
    override fun getSurface(): Surface = super.getSurface().also { PhoneCamera.streams[it] = reader }

    @Implementation
    protected fun acquireNextImage(): Image? = frame.also { frame = null }

    @Implementation
    protected fun acquireLatestImage(): Image? = acquireNextImage()
}

/**
 * A SurfaceView's surface comes from the device's compositor (a host) at the size that the view asks
 * for, as on a phone (Robolectric's holder has none): the camera preview's.
 */
@Implements(SurfaceView::class)
open class ShadowCompositedSurfaceView : ShadowSurfaceView() {
    private val holder = object : FakeSurfaceHolder() {
        private var layer: ImageReader? = null

        override fun getSurface(): Surface? = layer?.surface

        override fun setFixedSize(width: Int, height: Int) {
            layer = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
            Handler(Looper.getMainLooper()).post {
                callbacks.toList().forEach { it.surfaceCreated(this); it.surfaceChanged(this, PixelFormat.RGBA_8888, width, height) }
            }
        }
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = holder

    override fun getFakeSurfaceHolder(): FakeSurfaceHolder = holder
}

/**
 * A GLSurfaceView (the room controls' particles) takes its surface the same way; its pause and resume do nothing, as in
 * Robolectric's own shadow (which the one above would not fit: SurfaceView's calls reach the view's shadow).
 */
@Implements(GLSurfaceView::class)
class ShadowCompositedGLSurfaceView : ShadowCompositedSurfaceView() {
    @Implementation
    protected fun onPause() {}

    @Implementation
    protected fun onResume() {}
}
