/*
 * Downloads an image or video from a URL with OkHttp into the app's image or video folder and
 * reports the outcome to a DownloadListener on the activity's UI thread. Both functions build a
 * target path from an App folder plus FileUtils.createFileName(). If that file already exists they
 * return with onSuccess; otherwise they enqueue an asynchronous request. The response body is
 * streamed to the file in 2048-byte chunks, FileUtils.refreshGallery is called with the path, and
 * then onSuccess runs. Any failure calls onError and shows a toast. Each call builds its own
 * OkHttpClient.
 */
package com.galvitor.walter.e

import android.app.Activity
import android.widget.Toast
import com.galvitor.walter.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MediaDownloader {
    companion object {
        fun downloadImage(
            activity: Activity,
            sourceUrl: String,
            listener: DownloadListener
        ) {
            // No separator is added between imagePath and the generated name, so imagePath must
            // already end with one; the video variant adds "/" itself.
            val filePath = (App.getContext().imagePath + FileUtils.createFileName() + ".png")
            // Reuse a file that was already downloaded
            if (File(filePath).exists()) {
                // Even when the file is reused, the listener is reached through runOnUiThread, so
                // callers get their callback on the UI thread on both paths.
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        listener.onSuccess(filePath)
                    }
                })
                return
            }
            OkHttpClient().newCall(Request.Builder().url(sourceUrl).build())
                .enqueue(object : Callback {
                    // OkHttp calls this on its own thread when the request fails before a response
                    // arrives. The work is moved to the UI thread because Toast and most listeners
                    // touch views.
                    override fun onFailure(call: Call, e: IOException) {
                        activity.runOnUiThread(object : Runnable {
                            override fun run() {
                                listener.onError()
                                Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG)
                                    .show()
                            }
                        })
                    }

                    // OkHttp delivers onResponse off the main thread, so the blocking reads and
                    // file writes below do not stall the UI.
                    override fun onResponse(call: Call, response: Response) {
                        var inputStream: InputStream? = null
                        // With a 2048-byte buffer, a 5000-byte body is written as 2048, 2048 and
                        // 904 bytes before read returns -1.
                        val buf = ByteArray(2048)
                        var len: Int
                        var fos: FileOutputStream? = null
                        try {
                            // An error status is a failed download: its page is not saved.
                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                            inputStream = response.body?.byteStream()
                            fos = FileOutputStream(File(filePath))
                            // The also block stores each read count in len, and the loop stops
                            // when read returns -1 at end of stream. write copies only the first
                            // len bytes, so a short final read does not write stale buffer bytes.
                            while ((inputStream?.read(buf).also { len = it ?: 0 }) != -1) {
                                fos.write(buf, 0, len)
                            }
                            fos.flush()
                            // The gallery refresh gets the activity as its context and runs before
                            // the listener is told of success.
                            FileUtils.refreshGallery(activity, filePath)
                            activity.runOnUiThread(object : Runnable {
                                override fun run() {
                                    listener.onSuccess(filePath)
                                }
                            })
                        } catch (e: Exception) {
                            // Catching Exception rather than only IOException sends the status
                            // check's throw, and any error while writing or refreshing, into
                            // onError with a toast.
                            e.printStackTrace()
                            activity.runOnUiThread(object : Runnable {
                                override fun run() {
                                    listener.onError()
                                    Toast.makeText(
                                        App.getContext(),
                                        "下载失败",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            })
                        } finally {
                            // Each stream is closed in its own try, so a failure while closing the
                            // input still lets the file stream close.
                            try {
                                inputStream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                fos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }

        /**
         * Same flow as downloadImage, but it puts "/" between videoPath and the name, uses the
         * .mp4 extension, and passes App's context rather than the activity to refreshGallery.
         */
        fun downloadVideo(
            activity: Activity,
            sourceUrl: String,
            listener: DownloadListener
        ) {
            val filePath = (App.getContext().videoPath + "/" + FileUtils.createFileName() + ".mp4")
            // Reuse a file that was already downloaded
            if (File(filePath).exists()) {
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        listener.onSuccess(filePath)
                    }
                })
                return
            }
            OkHttpClient().newCall(Request.Builder().url(sourceUrl).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        activity.runOnUiThread(object : Runnable {
                            override fun run() {
                                listener.onError()
                                Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG)
                                    .show()
                            }
                        })
                    }

                    // The response handling, error path and cleanup mirror downloadImage, so a
                    // change to one usually belongs in both.
                    override fun onResponse(call: Call, response: Response) {
                        var inputStream: InputStream? = null
                        val buf = ByteArray(2048)
                        var len: Int
                        var fos: FileOutputStream? = null
                        try {
                            // An error status is a failed download: its page is not saved.
                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                            inputStream = response.body?.byteStream()
                            fos = FileOutputStream(File(filePath))
                            while ((inputStream?.read(buf).also { len = it ?: 0 }) != -1) {
                                fos.write(buf, 0, len)
                            }
                            fos.flush()
                            FileUtils.refreshGallery(App.getContext(), filePath)
                            activity.runOnUiThread(object : Runnable {
                                override fun run() {
                                    listener.onSuccess(filePath)
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.runOnUiThread(object : Runnable {
                                override fun run() {
                                    listener.onError()
                                    Toast.makeText(
                                        App.getContext(),
                                        "下载失败",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            })
                        } finally {
                            try {
                                inputStream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                fos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }
}
