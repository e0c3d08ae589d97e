/*
 * Reads shader source text from the app assets and passes it to OpenGL ES 2.0, with compileShader
 * returning the new shader handle.
 */
package app.graphics

import android.content.Context
import android.opengl.GLES20
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ShaderLoader {
    companion object Loader {
        private fun readAssetText(myContext: Context, filePath: String?): String? {
            val builder = StringBuilder()
            var bufferedReader: BufferedReader? = null
            return try {
                // Open BufferedReader
                bufferedReader = BufferedReader(InputStreamReader(myContext.assets.open(filePath!!)))
                while (true) {
                    val newLine = bufferedReader.readLine() ?: break
                    // readLine drops line endings, so each line gets "\n" back, and text of two
                    // lines ends in a newline.
                    builder.append(newLine).append("\n")
                }

                // close reader
                bufferedReader.close()
                builder.toString()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        fun compileShader(context: Context, type: Int, file: String): Int {
            val shaderCode = readAssetText(context, file)
            // GL calls need an OpenGL context that is current on the calling thread.
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, shaderCode)
            GLES20.glCompileShader(shader)
            return shader
        }
    }
}
