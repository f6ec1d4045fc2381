/*
 * Runs a blocking TCP client on its own thread, and setAddress must be called before start().
 * run() connects, posts true on the "com.welsanex.socket.connect" LiveEventBus channel and then
 * forwards every chunk it reads on "com.welsanex.socket.msg". send() writes from the caller's
 * thread over the same socket. close() releases the socket and its streams, posts false on the
 * connect channel and stops the read loop.
 */
package com.welsanex.lepucare.socket

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.vals.setConnected
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

class SocketThread : Thread() {
    private lateinit var url: String
    private var port: Int = 0
    private var socket: Socket? = null
    private var connected = false
    private lateinit var input: InputStream
    private lateinit var output: OutputStream
    private var running = true

    fun close() {
        connected = false
        setConnected(true)
        try {
            socket?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The streams are assigned only after the socket connects, so close() can run before
            // they exist, for example when the connection attempt fails.
            if (::input.isInitialized) {
                input.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (::output.isInitialized) {
                output.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LiveEventBus.get<Boolean>("com.welsanex.socket.connect").post(false)
        running = false
    }

    fun send(bytes: ByteArray) {
        // Writes made before the connection is up are dropped without notice.
        if (!connected) return
        try {
            output.write(bytes)
            output.flush()
        } catch (e: Exception) {
            close()
            e.printStackTrace()
        }
    }

    fun setAddress(url: String, port: Int) {
        this.url = url
        this.port = port
    }

    override fun run() {
        super.run()
        setConnected(false)
        try {
            socket = Socket(url, port)
            connected = true
            LiveEventBus.get<Boolean>("com.welsanex.socket.connect").post(true)

            input = socket!!.getInputStream()
            output = socket!!.getOutputStream()
            // One 1 KB buffer is reused for every read, so each chunk is copied out first; a read
            // of 20 bytes posts a new 20-byte array.
            val data = ByteArray(1024 * 1)
            while (running) {
                val length = input.read(data)
                // A negative length means the peer has ended the stream.
                if (length < 0) {
                    close()
                    break
                }
                if (length > 0) {
                    LiveEventBus.get<ByteArray>("com.welsanex.socket.msg").post(data.copyOfRange(0, length))
                }
            }
        } catch (e: IOException) {
            // This path is also taken when another thread calls close() and shuts the socket
            // during a blocking read.
            e.printStackTrace()
            close()
        }
    }
}
