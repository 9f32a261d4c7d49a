/*
 * Called back by MediaDownloader: onSuccess receives the saved file's path, while onError carries
 * no detail.
 */
package com.galvitor.walter.e

interface DownloadListener {
    fun onSuccess(path: String)

    fun onError()
}
